/*
 * Holds one high-score entry, a name and a score.
 */
package logik;

public final class ScoreEntry {
    //- Vlastnosti zaznamu:
    private String name; //- jmeno
    private int score;   //- skore

    /**
     * Konstruktor
     */
    public ScoreEntry(){

    }
    /**
     * Konstruktor
     * @param name Jmeno
     * @param score Skore
     */
    public ScoreEntry(String name, int score){
        this.name = name;
        this.score = score;
    }

    public final String getName(){
        return this.name;
    }
    public final int getScore(){
        return this.score;
    }

    public final void setName(String name){
        this.name = name;
    }
    public final void setScore(int score){
        this.score = score;
    }

}
