package unnamed;

public final class ChoiceDialog {
}
