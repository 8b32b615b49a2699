package app.text;

import java.util.List;

public interface ChangeListener {

    /**
     * matches is a raw List, so readers must cast its elements.
     */
    void resolvePath(ElementPath path, int depth, List matches, ElementPath partialPath);

    void addCallback(Object property, j0.ValueCallback callback);
}
