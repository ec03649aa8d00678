package signals;

/** The value a step emits when it is done and carries nothing. */
public enum Signal {
    DONE
}
