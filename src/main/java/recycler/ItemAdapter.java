package recycler;

/**
 * A list adapter whose rows hold clickable child views.
 */
public interface ItemAdapter {
}
