package RenleNor;

/**
 * A FROM item part the builder of ColumnDefinition takes; the SELECT parser makes none.
 */
public final class TableHint extends QueryNode {
}
