package unnamed;

public final class ChoicePopupView {
}
