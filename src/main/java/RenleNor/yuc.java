package RenleNor;

public class yuc extends KeywordParser {
	public static final String KEYWORD = "info";

	public yuc(Keyword keyword) {
		super(keyword);
	}
}
