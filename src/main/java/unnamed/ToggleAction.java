package unnamed;

/** A settings action that flips an on/off setting; its row shows the setting's state. */
public interface ToggleAction extends Action {
}
