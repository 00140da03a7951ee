package RenleNor;

/** Named values sent in a request body. */
public class PostParameters extends RequestParams {
}
