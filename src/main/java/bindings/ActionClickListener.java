package bindings;

/**
 * The views of activity_plant_health_capture (despite its name, a binding), looked up by
 * PlantHealthCaptureActivity and passed in. Fields hold the views as given (cast at use).
 */
public final class ActionClickListener {
    public final Object root;
    public final Object back;
    public final Object checkHealth;
    public final Object error;
    public final Object guide;
    public final Object progress;
    public final Object sickSlot;
    public final Object wholeSlot;

    public ActionClickListener(Object root, Object back, Object checkHealth, Object error, Object guide,
            Object progress, Object sickSlot, Object wholeSlot) {
        this.root = root;
        this.back = back;
        this.checkHealth = checkHealth;
        this.error = error;
        this.guide = guide;
        this.progress = progress;
        this.sickSlot = sickSlot;
        this.wholeSlot = wholeSlot;
    }
}
