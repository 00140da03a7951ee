package RenleNor;

public class ksc extends KeywordParser {
	public static final String KEYWORD = "output";

	public ksc(Keyword keyword) {
		super(keyword);
	}
}
