package databinding;

/**
 * The views of activity_plant_identify, bound by hand: PlantIdentifyActivity looks each one up
 * and sets it here. Fields hold the views as found (cast at use).
 */
public final class IdentifyBinding {
    public final int flags;
    public Object cancelButton;
    public Object error;
    public Object matching;
    public Object photo;
    public Object photoCard;
    public Object preparing;
    public Object retryButton;
    public Object scanLine;
    public Object searchWebButton;
    public Object steps;
    public Object title;
    public Object uploading;

    public IdentifyBinding(int flags) {
        this.flags = flags;
    }
}
