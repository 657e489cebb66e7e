/*
 * GETs privacy.json relative to the base URL; Gson decodes the list.
 */
package in.zenrevia.whoisvehicleowner;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

interface PrivacyService {
    @GET("privacy.json")
    Call<List<ListItem>> getPrivacyList();
}
