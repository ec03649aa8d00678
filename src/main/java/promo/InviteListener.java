package promo;

import java.util.List;

/**
 * The invite activity for display: its plan lines (InviteItem).
 */
public class InviteListener {
    public boolean status;
    public List items;
}
