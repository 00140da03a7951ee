package RenleNor;

/** A connection: its settings are its property map. */
public class Connection extends ConnectionProperties {
}
