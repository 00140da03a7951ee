package RenleNor;

public class osc extends ContainerKeywordParser {
	public static final String KEYWORD = "while";

	public osc(Keyword keyword) {
		super(keyword);
	}
}
