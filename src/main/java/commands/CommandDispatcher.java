package commands;

import org.greenrobot.eventbus.EventBus;

import events.VpnModeChangedEvent;

/** Carries a repository's commands to its bus as the events its screens listen to. */
public final class CommandDispatcher {
    public final EventBus bus;

    public CommandDispatcher(EventBus bus) {
        this.bus = bus;
    }

    public void dispatch(ModeChangeCommand command) {
        bus.post(new VpnModeChangedEvent(command.mode));
    }
}
