package unnamed;

/**
 * A high score entry.
 */
public final class ScoreEntry
{
	//Variable declaration
	public String name;
	/**
	 * The default constructor leaves name null and score 0.
	 */
	public int score;

	/**
	 * Default constructor.
	 */
	public ScoreEntry()
	{
	}

	/**
	 * An overloaded constructor. Used to set up the entry name and score.
	 * @param name Name of the player.
	 * @param score Score of the player.
	 */
	public ScoreEntry(String name, int score)
	{
		this.name = name;
		this.score = score;
	}
}
