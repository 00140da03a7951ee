package RenleNor;

public class quc extends KeywordParser {
	public static final String KEYWORD = "equals";

	public quc(Keyword keyword) {
		super(keyword);
	}
}
