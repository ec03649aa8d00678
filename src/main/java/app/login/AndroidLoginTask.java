package app.login;

/**
 * A login step that waits on the user: inProgress while it runs, the attempts so far, its
 * progress and input dialogs, and callback (a Consumer) that takes the text the user entered.
 */
public class AndroidLoginTask {
    public boolean inProgress;
    public int attempts;
    public Object taskDialog;
    public Object inputDialog;
    public Object callback;
}
