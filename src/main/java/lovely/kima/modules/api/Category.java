package lovely.kima.modules.api;

public enum Category {
    Combat, Movement, Render
}
