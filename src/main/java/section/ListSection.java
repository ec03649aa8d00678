package section;

/**
 * A part of the server list screen (the grid or the list): its title and whether it shows.
 */
public final class ListSection {
    public String title;
    public boolean visible;
}
