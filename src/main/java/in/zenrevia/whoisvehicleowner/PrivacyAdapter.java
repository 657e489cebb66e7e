/*
 * RecyclerView adapter that binds each ListItem's title and description into a list_item row. It
 * keeps the list it is given rather than a copy, so rows follow that list only after the adapter
 * is notified or replaced.
 */
package in.zenrevia.whoisvehicleowner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

class PrivacyAdapter extends RecyclerView.Adapter<PrivacyAdapter.ItemHolder> {
    final List<ListItem> items;

    PrivacyAdapter(List<ListItem> items) {
        this.items = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.title.setText(items.get(position).title);
        holder.description.setText(items.get(position).description);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Both text views are looked up once per row, so binding only has to set text.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;

        ItemHolder(View view) {
            super(view);
            title = view.findViewById(R.id.itemTitle);
            description = view.findViewById(R.id.itemDescription);
        }
    }
}
