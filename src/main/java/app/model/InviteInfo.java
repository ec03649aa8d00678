package app.model;

import java.util.List;

/**
 * The invite activity: status tells whether it is on, items are its plans with their texts.
 */
public class InviteInfo {
    public boolean status;
    public List items;
}
