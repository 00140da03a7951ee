package RenleNor;

public class htc extends ContainerKeywordParser {
	public static final String KEYWORD = "select";

	public htc(Keyword keyword) {
		super(keyword);
	}
}
