package RenleNor;

import java.util.ArrayList;

/**
 * An ordered list of statement nodes.
 */
public class NodeList<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;
}
