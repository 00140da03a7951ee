package RenleNor;

public class kuc extends ContainerKeywordParser {
	public static final String KEYWORD = "case";

	public kuc(Keyword keyword) {
		super(keyword);
	}
}
