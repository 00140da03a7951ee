/*
 * Tests the shared behaviour of AbstractRecordMeta through a minimal subclass. It covers padded
 * formatting by column format type, the option hook run at construction, case-insensitive matching
 * against the six column names, and writing index, key or column values into a record from a
 * parent record. Each format method of the subclass puts its own letter before the parent's second
 * value, so a written value shows which method produced it.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class AbstractRecordMetaTest {
	static final ColumnInfo IDX = new ColumnInfo("Idx", "INT", false, null);
	static final ColumnInfo KEY = new ColumnInfo("Key", "TEXT", true, null);

	static class Meta extends AbstractRecordMeta {
		int optionCalls; // no initializer: setOptions runs before field initializers
		boolean needsValue = true;

		/**
		 * Positions one to six here are what matchesFirst to matchesSixth compare against,
		 * ignoring case: "A" matches "a", "val" matches "Val" and "IDX" matches "Idx", but "a"
		 * does not match the second name "b".
		 */
		Meta() { columnNames = new String[] {"a", "b", "c", "Val", "Key", "Idx"}; }
		public void setOptions(FormatOptions o) { optionCalls++; }
		public String formatValue(DataRecord r) { return "v" + r.getString(1); }
		public String formatAlternate(DataRecord r) { return "k" + r.getString(1); }
		public String formatSecondary(DataRecord r) { return "s" + r.getString(1); }
		/**
		 * Only "Idx" yields IDX; any other name yields KEY, so the column a write records shows
		 * which lookup it made.
		 */
		public ColumnInfo findColumn(String n) { return n.equals("Idx") ? IDX : KEY; }
		public boolean needsValue() { return needsValue; }
		public int getColumnCount() { return 0; }
		public String formatKey(DataRecord r) { return null; }
		public void clearRecord(DataRecord r) {}
		public DataRecord lookupRecord(SerializationOptions s, String id) { return null; }
		public String getTableName() { return null; }
		public void insertRecord(DataRecord r) {}
		public void updateRecord(DataRecord r) {}
		public void bindColumn(RecordSetConfig c, String n, DataRecord r) {}
		public void deleteRecord(DataRecord r) {}
	}

	/**
	 * Snapshot of what a write set: the column, the column name, and the values in slots 0 and 1.
	 */
	static List<Object> got(DataRecord r) {
		return Arrays.asList(r.column, r.columnName, r.getString(0), r.getString(1));
	}

	/**
	 * Type 0 passes no ColumnFormat at all. The quote is a single quote so quoting shows in the
	 * output.
	 */
	static String pad(int width, int type, String value) {
		FormatOptions f = new FormatOptions();
		f.quote = "'";
		StringBuilder b = new StringBuilder();
		AbstractRecordMeta.formatPadded(type == 0 ? null : new ColumnFormat(width, type), value, f, b);
		return b.toString();
	}

	@Test
	void formatPaddedByPadType() {
		// Worked cases at width 5: type 1 pads "ab" to "ab   ". Type 3 quotes first and then adds
		// the 3 spaces counted from the unquoted length, giving "'ab'   ". Type 4 zero-fills after
		// the sign, so "-12" becomes "-0012" and "42" becomes "00042". Type 2 leaves "ab" alone.
		// No format quotes it. A value longer than the width, "1234567", is not cut.
		assertEquals("ab   |'ab'   |-0012|00042|ab|'ab'|1234567",
			String.join("|", pad(5, 1, "ab"), pad(5, 3, "ab"), pad(5, 4, "-12"), pad(5, 4, "42"),
				pad(5, 2, "ab"), pad(5, 0, "ab"), pad(5, 1, "1234567")));
	}

	@Test
	void subclassGetsOptionsMatchesNamesAndWritesRecords() {
		Meta m = new Meta();
		// One call after construction shows the base constructor calls setOptions; resetOptions
		// calls it once more.
		assertEquals(1, m.optionCalls);
		m.resetOptions();
		assertEquals(2, m.optionCalls);
		assertTrue(m.matchesFirst("A") && m.matchesFourth("val") && m.matchesSixth("IDX"));
		assertFalse(m.matchesSecond("a"));

		DataRecord parent = new DataRecord();
		parent.setValue(1, "x");
		DataRecord r = new DataRecord();
		// The index goes into slot 0 as text, and formatValue of the parent ("v" + "x") goes into
		// slot 1 under IDX.
		m.writeRecordIndex(parent, r, 3);
		assertEquals(Arrays.asList(IDX, null, "3", "vx"), got(r));
		m.writeRecordKey(parent, r, 4);
		assertEquals(Arrays.asList(KEY, null, "4", "kx"), got(r));

		ColumnInfo val = new ColumnInfo("VAL", "TEXT", false, null);
		// A config column named "VAL" is used as the record's column, with formatSecondary as the
		// value. When needsValue is false, the record gets no column and no value, only the name
		// "Val" and the index.
		m.writeColumnValue(new RecordSetConfig(List.of(val)), parent, r, 5);
		assertEquals(Arrays.asList(val, null, "5", "sx"), got(r));
		m.needsValue = false;
		r = new DataRecord();
		m.writeColumnValue(new RecordSetConfig(List.of(KEY)), parent, r, 6);
		assertEquals(Arrays.asList(null, "Val", "6", null), got(r));
	}
}
