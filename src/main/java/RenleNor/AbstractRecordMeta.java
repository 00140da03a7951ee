/*
 * Base for record metadata that names up to six columns and turns DataRecord values into column
 * writes. Subclasses fill columnNames. The positional accessors and matches methods read fixed
 * slots in it. The write methods pick the target column by the fourth to sixth names and get the
 * value from subclass formatters. The shared options object goes to the subclass through
 * setOptions at construction and on every reset. The static helpers pad a value to a ColumnFormat
 * width with spaces or zeros.
 */
package RenleNor;

abstract class AbstractRecordMeta extends PropertyBase {
    /**
     * The accessors index this directly, so it must hold at least six names before they or the
     * write methods are used.
     */
    protected String[] columnNames;
    private FormatOptions options = new FormatOptions();

    private String namespace = "";
    private String namespaceUri = "http://www.nsoftware.com";
    private boolean enabled = false;


    public AbstractRecordMeta() {
        // setOptions is abstract, so this runs the subclass override before the subclass's own
        // field initializers have run.
        setOptions(options);
        namespaceUri = "http://www.nsoftware.com";
        enabled = false;
    }


    /**
     * Resets the settings for the subclass to the default values
     */
    public void resetOptions() {
        setOptions(options);
        namespace = "";
        namespaceUri = "http://www.nsoftware.com";
        setEnabled(false);
    }

    public String[] getColumnNames() {
        return columnNames;
    }

    public String getNamespace() {
        return namespace;
    }

    protected void setBaseName(String basename) {
        namespace = basename;
    }

    public FormatOptions getOptions() {
        return options;
    }

    protected void applyOptions(FormatOptions options) {
        // Copies into the existing object rather than replacing it, so a reference from getOptions
        // sees the new settings.
        this.options.copyFrom(options);
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    public void setNamespaceUri(String namespaceUri) {
        this.namespaceUri = namespaceUri;
    }


    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Indicates whether the specified string matches the corresponding column name.
     */

    public boolean matchesFirst(String str) {
        return NameMatcher.matches(getFirst(), str);
    }

    public boolean matchesSecond(String str) {
        return NameMatcher.matches(getSecond(), str);
    }

    public boolean matchesThird(String str) {
        return NameMatcher.matches(getThird(), str);
    }

    public boolean matchesFourth(String str) {
        return NameMatcher.matches(getFourth(), str);
    }

    public boolean matchesFifth(String str) {
        return NameMatcher.matches(getFifth(), str);
    }

    public boolean matchesSixth(String str) {
        return NameMatcher.matches(getSixth(), str);
    }

    public String getFirst() { return columnNames[0]; }
    public String getSecond() { return columnNames[1]; }
    public String getThird() { return columnNames[2]; }
    public String getFourth() { return columnNames[3]; }
    public String getFifth() { return columnNames[4]; }
    public String getSixth() { return columnNames[5]; }

    public abstract int getColumnCount();

    public abstract void setOptions(FormatOptions options);

    public abstract String formatKey(DataRecord record);

    public abstract String formatValue(DataRecord record);

    public abstract String formatAlternate(DataRecord record);

    public abstract String formatSecondary(DataRecord record);

    public abstract void clearRecord(DataRecord record);

    /**
     * Looks up a record using the specified serialization options.
     * @param serialization
     * @param recordId the id for this record
     * @throws EngineException
     */
    public abstract DataRecord lookupRecord(SerializationOptions serialization, String recordId) throws EngineException;

    public abstract ColumnInfo findColumn(String columnName);

    public abstract String getTableName();

    public abstract void insertRecord(DataRecord r);

    public abstract void updateRecord(DataRecord r);

    public abstract void bindColumn(RecordSetConfig config, String name, DataRecord column);

    public abstract void deleteRecord(DataRecord r);

    /**
     * Does the same steps as resetOptions: hands the options to the subclass, clears the
     * namespace, restores the default URI and disables.
     */
    public void restoreDefaults() {
        setOptions(options);
        namespace = "";
        namespaceUri = "http://www.nsoftware.com";
        setEnabled(false);
    }

    public String describeRow(DataRecord record) {
        return record.getString(1);
    }

    public boolean supportsSorting() {
        return true;
    }

    public boolean allowsNulls() {
        return true;
    }

    public boolean isReadOnly() {
        return true;
    }

    public boolean isUpdatable() {
        return true;
    }

    public boolean isSearchable() {
        return true;
    }

    public boolean isHidden(DataRecord record) {
        return false;
    }

    public boolean needsValue() {
        return true;
    }

    public int getDefaultIndex() {
        return -1;
    }

    public AbstractRecordMeta getParent() {
        return null;
    }

    public void writeRecordIndex(DataRecord parent, DataRecord column, int columnIndex) {
        // The column is found by the sixth name. Value 0 is the column index and value 1 the
        // formatted value, written only when needsValue is true.
        column.setColumn(findColumn(columnNames[5]));
        String v = formatValue(parent);
        column.setValue(0,
                columnIndex);
        if (needsValue())
            column.setValue(1, v);
    }

    public void writeRecordKey(DataRecord parent, DataRecord column, int columnIndex) {
        // Same steps as writeRecordIndex, using the fifth name and formatAlternate.
        column.setColumn(findColumn(columnNames[4]));
        String v = formatAlternate(parent);
        column.setValue(0, columnIndex);
        if (needsValue())
            column.setValue(1, v);
    }

    public void writeColumnValue(RecordSetConfig consumeRecordSet, DataRecord parent, DataRecord column, int columnIndex) {
        boolean foundColumn = false;
        // When a config is given and knows the fourth name, its ColumnInfo is used; otherwise the
        // column is set by name alone.
        if (consumeRecordSet != null) {
            ColumnInfo col = consumeRecordSet.findColumn(columnNames[3]);
            if (col != null) {
                column.setColumn(col);
                foundColumn = true;
            }
        }
        if ( !foundColumn ) {
            column.setColumn(columnNames[3]);
        }
        String v = formatSecondary(parent);
        column.setValue(0,
                columnIndex);
        if (needsValue())
            column.setValue(1, v);
    }

    /*** Finds the number of characters needed to pad the value to fill this
     * option's column width. */

    public static int paddingWidth(ColumnFormat options, String value) {
        // Negative when the value is longer than the width, e.g. width 5 and value 1234567 give
        // -2, and appendRepeated then adds nothing.
        return options.getWidth() - value.length();
    }

    /*** Pads the value to the column width according to the format's padding type. */

    public static void formatPadded(ColumnFormat options, String value, FormatOptions formatter, StringBuilder resultSql) {
        if (options == null) {
            formatter.format(value, resultSql);
            return;
        }

        int p;
        // Pad type 1 appends the raw value and then spaces. Type 3 formats the value and then adds
        // spaces. Type 4 puts zeros in front. Any other type appends the value unchanged. A null
        // format only formats the value.
        switch (options.getPadType()) {
            case 1:
                resultSql.append(value);
                p = paddingWidth(options, value);
                appendRepeated(p, ' ', resultSql);
                break;

            case 3:
                formatter.format(value, resultSql);
                // The pad count is measured on the raw value, so formatting that changes the
                // length also changes the total width.
                p = paddingWidth(options, value);
                appendRepeated(p, ' ', resultSql);
                break;

            case 4: {
                // The minus is written first, then p zeros, then the digits; width 5 and value -12
                // give p 2 and the output -0012.
                if (value.startsWith("-")) {
                    resultSql.append('-');
                    String ve = value.substring(1);
                    p = paddingWidth(options, value);
                    appendRepeated(p, '0', resultSql);
                    resultSql.append(ve);
                }
                else {
                    p = paddingWidth(options, value);
                    appendRepeated(p, '0', resultSql);
                    resultSql.append(value);
                }
                break;
            }

            default:
                resultSql.append(value);
        }
    }

    public static void appendRepeated(int count, char ch, StringBuilder resultSql) {
        // Post-decrement runs the loop exactly count times and not at all for zero or negative
        // counts.
        while (count-- > 0)
            resultSql.append(ch);
    }
}
