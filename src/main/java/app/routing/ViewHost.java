package app.routing;

import java.awt.Component;
import java.awt.Frame;

/**
 * Hosts a graph view.
 */
public interface ViewHost
{
    /**
     * Gets graph for this graph panel.
     * @return the graph
     */
    EditAction getGraph();

    /**
     * Repaints graph.
     */
    void repaintView();

    /**
     * Takes a center point and one scale per axis.
     */
    void scrollTo(double centerX, double centerY, double scaleX, double scaleY);

    Frame getFrame();

    Component getComponent();
}
