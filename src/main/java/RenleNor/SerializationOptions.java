package RenleNor;

/**
 * Options a record lookup is given; the subclass reads what it needs.
 */
public class SerializationOptions {
}
