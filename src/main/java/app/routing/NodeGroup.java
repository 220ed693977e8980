/*
 * Holds a list of nodes along with a size and orders groups only by that size, so groups can be
 * sorted.
 */
package app.routing;

import java.util.ArrayList;

import app.util.Comparisons;

final class NodeGroup implements Comparable {
    final double size;
    final ArrayList nodes;
    
    NodeGroup(double size) {
        this.nodes = new ArrayList();
        this.size = size;
    }
    
    @Override
    public int compareTo(Object obj) {
        // The cast is unchecked, so comparing against anything other than a NodeGroup throws
        // ClassCastException.
        return Comparisons.compare(this.size, ((NodeGroup) obj).size);
    }
    
    @Override
    public String toString() {
        return new StringBuffer().append("Entry{nodes=").append(nodes)
                   .append(", size=").append(size).append('}')
                   .toString();
    }
}
