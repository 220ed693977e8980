package app.routing;

/**
 * Makes previews of graphs.
 */
public class PreviewSupport
{
	/**
	 * Returns a paintable that renders the graph, or one that paints nothing for no graph.
	 */
	public Paintable createPreview(EditAction graph)
	{
		if (graph == null)
		{
			return new EmptyPaintable();
		}
		PaintableLayer layer = new PaintableLayer(this);
		layer.graph = graph;
		return layer;
	}
}
