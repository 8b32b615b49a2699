package components;

/** Another name of x3.GeneratedComponentManager. */
public interface GeneratedComponentManager extends x3.GeneratedComponentManager {
}
