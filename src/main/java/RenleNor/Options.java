package RenleNor;

/** Named option values (a query's metadata, a filter builder's options). */
public class Options extends RequestParams {
}
