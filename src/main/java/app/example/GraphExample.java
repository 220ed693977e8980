/*
 * Builds a ring of five nodes plus one chord and marks node 0 and the chord as selected. It then
 * paints the graph with GraphPainter onto a white image sized to the graph's bounding box plus a
 * margin. It writes the image as a PNG to the single path argument and prints the node count, edge
 * count and pixel size.
 */
package app.example;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import app.graph.Node;
import app.routing.EditAction;
import app.routing.GraphPainter;

/**
 * Builds a small graph, paints it with GraphPainter and writes the picture to a PNG file.
 */
public class GraphExample
{
	public static void main(String[] args) throws IOException
	{
		// Exactly one argument is required; with any other count the program exits with status 2
		// before building anything.
		if (args.length != 1)
		{
			System.err.println("usage: GraphExample <file.png>");
			System.exit(2);
		}
		EditAction graph = new EditAction();
		Node[] nodes = new Node[5];
		for (int i = 0; i < nodes.length; i++)
		{
			nodes[i] = graph.createNode();
			// Nodes sit evenly on a circle of radius 100 around the origin: node 1 lies at 2π/5
			// (72 degrees), so its centre is about (30.9, 95.1).
			double angle = 2 * Math.PI * i / nodes.length;
			graph.getNodeView(nodes[i]).setCenter(100 * Math.cos(angle), 100 * Math.sin(angle));
		}
		for (int i = 0; i < nodes.length; i++)
		{
			// The modulo closes the ring, so node 4 links back to node 0.
			graph.createEdge(nodes[i], nodes[(i + 1) % nodes.length]);
		}
		graph.getNodeView(nodes[0]).setSelected(true);
		// The chord from node 0 to node 2 brings the total to six edges.
		graph.getEdgeView(graph.createEdge(nodes[0], nodes[2])).setSelected(true);

		Rectangle box = graph.getBoundingBox();
		// Grows the box by 10 on each side, so its width and height each rise by 20.
		box.grow(10, 10);
		BufferedImage image = new BufferedImage(box.width, box.height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, box.width, box.height);
		// The centres lie around the origin, so the box's corner is negative; this shift moves
		// that corner to pixel 0,0.
		g.translate(-box.x, -box.y);
		new GraphPainter().paint(g, graph);
		g.dispose();

		File file = new File(args[0]);
		ImageIO.write(image, "png", file);
		System.out.println("Wrote " + file + ": " + graph.getNodes().size() + " nodes and " + graph.getEdges().size()
				+ " edges, " + box.width + "x" + box.height + " pixels");
	}
}
