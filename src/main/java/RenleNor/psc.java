package RenleNor;

public class psc extends KeywordParser {
	public static final String KEYWORD = "last";

	public psc(Keyword keyword) {
		super(keyword);
	}
}
