package RenleNor;

import java.util.ArrayList;

/**
 * An ordered list of statement nodes.
 */
public class NodeList<T> extends ArrayList<T> {
}
