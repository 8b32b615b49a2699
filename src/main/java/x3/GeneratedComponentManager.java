package x3;

/**
 * Hilt's GeneratedComponentManager: an owner (the App, an activity, its component manager) that
 * gives the component which injects it. x3.b_2 and components.GeneratedComponentManager are the
 * same type under other names.
 */
public interface GeneratedComponentManager {
    Object generatedComponent();
}
