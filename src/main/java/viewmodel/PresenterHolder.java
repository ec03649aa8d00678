package viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * The presenter's state: liveData holds the message to show (null when none).
 */
public class PresenterHolder {
    public final State state = new State();

    public static class State {
        public final Object liveData = new MutableLiveData<String>();
    }
}
