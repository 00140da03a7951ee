/*
 * Tests how ExtraFilterBuilder, for the Posts table, turns query comparisons and sort order into
 * named request parameters. It covers which operators and columns it takes and how the command
 * type changes what a condition becomes.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ExtraFilterBuilderTest {
	final ExtraFilterBuilder b = new ExtraFilterBuilder(new LeafTable(null, "WordPress", "Posts", null), new Options());

	FilterEntry col(String name) throws ServiceException {
		// Column properties come from the builder's own metadata, so names resolve as the builder
		// sees them.
		return new FilterEntry(name, b.columnMetadata.getProperties(name));
	}

	static FilterEntry val(String text, String... values) {
		return new FilterEntry(text, null, values);
	}

	@Test
	void selectFiltersAndSortBecomeTheNamedParameters() throws Exception {
		// Trace: IN on Status joins its values with commas into status. BIGGER on Date becomes
		// after, and SMALLER on Modified becomes modified_before. A descending sort gives order_by
		// title and order DESC.
		b.addComparison(Operator.IN, col("Status"), val(null, "publish", "draft"));
		b.addComparison(Operator.BIGGER, col("Date"), val("2020-01-01"));
		b.addComparison(Operator.SMALLER, col("Modified"), val("2021-01-01"));
		assertTrue(b.addOrderBy(new Sort("Title", SortDirection.Desc)));
		RequestParams p = b.getRequestParameters();
		assertEquals("publish,draft|2020-01-01|2021-01-01|title|DESC", String.join("|", p.get("status"), p.get("after"),
				p.get("modified_before"), p.get("order_by"), p.get("order")));
	}

	@Test
	void otherOperatorsAndUnsortableColumnsAddNothing() throws Exception {
		// EQUAL on Date and SMALLER on Status have no parameter, so both filter lists stay empty.
		// Status cannot be sorted and an unknown column is refused.
		b.addComparison(Operator.EQUAL, col("Date"), val("2020-01-01"));
		b.addComparison(Operator.SMALLER, col("Status"), val("x"));
		assertFalse(b.addOrderBy(new Sort("Status", SortDirection.Asc)));
		assertFalse(b.addOrderBy(new Sort("Nope", SortDirection.Asc)));
		assertTrue(b.filters.isEmpty() && b.dataFilters.isEmpty());
	}

	@Test
	void deleteUsesFilterableDeleteAndInsertTheDataFilters() throws Exception {
		b.setCommandType(CommandType.DELETE);
		// For DELETE, an equality on Id is taken as a key condition and becomes the id parameter.
		assertTrue(b.addCondition(Operator.EQUAL, col("Id"), val("7"), false));
		assertTrue(b.actsAsKey);
		assertEquals("7", b.getRequestParameters().get("id"));
		b.setCommandType(CommandType.INSERT);
		// For INSERT, an equality on Title becomes the title parameter.
		b.addComparison(Operator.EQUAL, col("Title"), val("Hello"));
		assertEquals("Hello", b.getRequestParameters().get("title"));
	}
}
