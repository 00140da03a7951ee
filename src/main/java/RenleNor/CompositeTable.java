/*
 * Represents a join of two tables: it passes nulls to the base constructor, records the join in
 * its own join list, and exposes both sides' columns and tables, left first.
 */
package RenleNor;

import java.util.ArrayList;
import java.util.List;

/**
 * A join of two table nodes; its columns are those of both sides.
 */
public class CompositeTable extends Table {
	private final Table left;
	private final Table right;

	public CompositeTable(Table left, Table right, Join join) {
		super(null, null, null, null);
		this.left = left;
		this.right = right;
		getJoins().add(join);
	}

	public Table getLeft() {
		return left;
	}

	public Table getRight() {
		return right;
	}

	@Override
	public List<Field> getColumns() {
		// Builds a new list on each call: the left columns followed by the right.
		List<Field> list = new ArrayList<>(left.getColumns());
		list.addAll(right.getColumns());
		return list;
	}

	@Override
	public List<Table> getTables() {
		List<Table> list = left.getTables();
		list.addAll(right.getTables());
		return list;
	}
}
