/*
 * One list row as decoded by Gson from the server's JSON: a title and a description.
 */
package in.zenrevia.whoisvehicleowner;

class ListItem {
    String title;
    String description;
}
