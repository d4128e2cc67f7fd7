/*
 * Runs one round of the colour-guessing game on a full-screen canvas. The constructor draws a
 * secret of five distinct colours, and keyPressed moves a cursor over five slots, cycles each
 * slot's colour and scores a guess into black and white pins. After each guess it hands control to
 * a shared EvaluationCanvas, which returns here on a key press. paint rebuilds the board each time
 * from fields: the placed colours, the history pegs, the button flags and the solved flag. Once
 * solved is set, paint starts run on a thread that slides a cover down and then shows the secret,
 * and the next key opens EndGameForm.
 */
package logik;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable {

    private int width;
    private int height;
    //- Reference na jednotlive obrazky:
    private Image background = null;
    private Image checkButton = null;
    private Image quitButton = null;
    private Image checkButtonActive = null;
    private Image quitButtonActive = null;
    private Image blackPinImage = null;
    private Image whitePinImage = null;
    private Image uncoveredImage = null;
    private BoundedSprite cursor = null;
    /**
     * Index 0 is the empty-slot image and indices 1 to 10 are colours. The values in secretCode,
     * guessCode and currentColor index this array, so colorCount must stay at most 11.
     */
    private Image[] colorImages = new Image[11]; //- pole barev
    /**
     * Shared by all columns: moving the cursor keeps this value, so the first FIRE in a new column
     * continues from the last colour used. It returns to 0 only after a guess or when the cycle
     * wraps.
     */
    private int currentColor = 0; //- aktualne vybrana barva
    private boolean showPreview = false;
    /**
     * Gains an entry on every paint while showPreview is set and is never cleared, so earlier
     * colours stay drawn in their rows.
     */
    private Vector placedColors = new Vector();
    /**
     * At most one of checkSelected and quitSelected is true after any key path. Together they pick
     * the highlighted bottom button and what FIRE does.
     */
    private boolean checkSelected = false;
    private boolean quitSelected = false;
    /**
     * The values index colorImages, so each must stay within 0 to 10; drawSecret draws them
     * directly. The constructor fills it with 5 different colours from 1 to colorCount - 1.
     */
    private int[] secretCode = new int[5]; //- barevna kombinace
    /**
     * Colour of each slot in the current guess, where 0 means empty. FIRE writes
     * guessCode[column], and the array is zeroed after each guess.
     */
    private int[] guessCode = {0, 0, 0, 0, 0}; //- kombinace kterou uzivatel zada
    /**
     * Set to 9 or 11 by the constructor. It bounds both the secret draw and the colour cycle.
     */
    private int colorCount = 11; //- celkovy pocet barev
    private int column = 0; //- aktualni sloupec
    /**
     * Recomputed on each Guess and read by EvaluationCanvas.reset through the getters.
     */
    private byte blackPins = 0; //- pocet "cernych" bodu
    private byte whitePins = 0; //- pocet "bilych" bodu
    /**
     * Y position of the peg row for the next guess. It starts at 21 and moves down 25 per guess,
     * matching the cursor's step.
     */
    private int rowY = 21;
    private boolean showPegs = false;
    private Vector historyPegs = new Vector();
    private Logik midlet = null;
    /**
     * True while the bottom buttons hold focus; LEFT and RIGHT then no longer move the cursor.
     */
    private boolean menuActive = false;
    private boolean solved = false;
    /**
     * Guess number, starting at 1, used to pick the solve bonus. After the ninth guess it reaches
     * 10, which ends the game.
     */
    private int attempt = 1;
    /**
     * Running total over every guess, not only the winning one.
     */
    private int score = 0;
    /**
     * Written by the reveal thread and read by paint, hence volatile. It counts from 0 to 20.
     */
    private volatile byte revealStep;
    private int revealY = 0;
    /**
     * Stays null until the first paint after solving, so only one reveal thread is ever started.
     */
    private Thread revealThread = null;
    private boolean easy;
    /**
     * Created on the first guess and reused for every later one.
     */
    private EvaluationCanvas evaluationScreen = null;

    public GameCanvas(Logik application, boolean easy) {
        //- Pridani reference aplikacni tridy:
        this.midlet = application;
        this.easy = easy;
        if(easy){
            this.colorCount = 9;
        }else{
            this.colorCount = 11;
        }
        //- Nahodna kombinace 5 ruznych barev:
        Random random = new Random();
        // Sized colorCount so every index up to colorCount - 1 can be marked.
        boolean[] used = new boolean[this.colorCount];
        for (int i = 0; i < 5; i++) {
            do {
                // nextInt(colorCount - 1) + 1 yields 1 to colorCount - 1 and never 0, the empty
                // image: 1 to 8 on easy and 1 to 10 on hard. The loop redraws until it finds an
                // unused colour. It always ends, since there are at least 8 colours for 5 slots.
                this.secretCode[i] = random.nextInt(this.colorCount - 1) + 1;
            } while (used[this.secretCode[i]]);
            used[this.secretCode[i]] = true;
        }

        //- Nacteni obrazku z adresare /images v JAR packagi:
        try {
            this.background = Image.createImage("/images/podlozka.png");
            Image cursorImage = Image.createImage("/images/oznaceni.png");
            this.checkButton = Image.createImage("/images/btn-hadat.png");
            this.quitButton = Image.createImage("/images/btn-konec.png");

            this.checkButtonActive = Image.createImage("/images/btn-hadat-act.png");
            this.quitButtonActive = Image.createImage("/images/btn-konec-act.png");
            this.colorImages[0] = Image.createImage("/images/none.png");
            this.colorImages[1] = Image.createImage("/images/red.png");
            this.colorImages[2] = Image.createImage("/images/green.png");
            this.colorImages[3] = Image.createImage("/images/white.png");
            this.colorImages[4] = Image.createImage("/images/blue.png");
            this.colorImages[5] = Image.createImage("/images/orange.png");
            this.colorImages[6] = Image.createImage("/images/yellow.png");
            this.colorImages[7] = Image.createImage("/images/purple.png");
            this.colorImages[8] = Image.createImage("/images/pink.png");
            this.colorImages[9] = Image.createImage("/images/dark-blue.png");
            this.colorImages[10] = Image.createImage("/images/black.png");

            this.blackPinImage = Image.createImage("/images/cerne-hodnoceni.png");
            this.whitePinImage = Image.createImage("/images/bile-hodnoceni.png");

            this.uncoveredImage = Image.createImage("/images/uncovered-colors.png");

            // The cursor frame is 30 by 30 pixels and starts over the first slot of the first row.
            this.cursor = new BoundedSprite(cursorImage, 30, 30);
            this.cursor.setPosition(10, 13);
            //- Nastaveni celoobrazovkoveho modu obrazovky:
            this.setFullScreenMode(true);
            //- Zisky potrebnych rozmeru obrazovky:
            this.width = this.getWidth();
            // The size is read after full-screen mode is set, so paint's black fill covers the
            // whole display.
            this.height = this.getHeight();
        } catch (IOException ioe) {
        }

    }

    public final byte getBlackPins(){
        return this.blackPins;
    }

    public final byte getWhitePins(){
        return this.whitePins;
    }

    public final int getScore() {
        return this.score;
    }

    /**
     * MIDP metoda k obsluze udalosti stisku klavesy
     * @param keyCode Kod stisknute klavesy
     */
    protected final void keyPressed(int keyCode) {
        //- Promenna k zachyceni aktualni akce stisku klavesy:
        int keyAction;
        //- Zisk aktualni akce stisku klavesy:
        keyAction = this.getGameAction(keyCode);


        // Once the game is solved, any key opens the name form. The checks below still run on this
        // same press.
        if (solved == true) {
            midlet.switchScreen(new EndGameForm(midlet, this));
        }
        //-klavesa vpravo v menu: prechod na tlacitko Konec
        if (keyAction == Canvas.RIGHT && checkSelected == true) {
            checkSelected = false;
            quitSelected = true;
            //- klavesa vlevo v menu: prechod na tlacitko Hadat
        } else if (keyAction == Canvas.LEFT && quitSelected == true) {
            quitSelected = false;
            checkSelected = true;

            //- klavesa vpravo pro posun doprava:
        } else if (keyAction == Canvas.RIGHT && menuActive == false) {
            // Slots are 28 pixels apart horizontally.
            cursor.setPosition(cursor.getX() + 28, cursor.getY());
            showPreview = false;
            // column is kept within 0 to 4 so that guessCode[column] stays in bounds.
            if (column < 4) {
                column++;
            }
            //-klavesa vlevo pro posun doleva:
        } else if (keyAction == Canvas.LEFT && menuActive == false) {
            cursor.setPosition(cursor.getX() - 28, cursor.getY());

            showPreview = false;
            if (column > 0) {
                column--;
            }

            //-klavesa prostredni pro potvrzeni volby v menu nebo zmenu barvy:
        } else if (keyAction == Canvas.FIRE) {
            if (quitSelected) {
                // Quit leaves the game for a new MenuCanvas.
                midlet.switchScreen(new MenuCanvas(midlet));
            }
            if (checkSelected) {
                // The counts are zeroed first because the loop below only increments them.
                this.blackPins = 0;
                this.whitePins = 0;

                // Each secret colour found in the guess counts once: a black pin when the guess
                // holds it in the same position, else a white pin, however often the guess repeats
                // it. secretCode holds no 0, so empty slots never score.
                for (int i = 0; i < 5; i++) {
                    // Example: secret {1,2,3,4,5} and guess {2,1,3,0,0}. Colour 1 is found but
                    // guess[0] is 2, so it scores white; colour 2 scores white the same way;
                    // colour 3 matches in place, so it scores black; 4 and 5 are not found. The
                    // result is 1 black and 2 white.
                    for (int j = 0; j < 5; j++) {
                        if (secretCode[i] == guessCode[j]) {
                            if (secretCode[i] == guessCode[i]) {
                                this.blackPins++;
                            } else {
                                this.whitePins++;
                            }
                            break;
                        }
                    }
                }

                // Solving on attempt n earns solveBonus[n - 1]; easy mode swaps in smaller bonuses
                // and pin values.
                int[] solveBonus = {1000, 800, 600, 500, 400, 350, 300, 220, 150};
                int blackPinPoints = 20;
                int whitePinPoints = 10;
                if(easy){
                    solveBonus = new int[]{600, 500, 400, 300, 220, 180, 150, 100, 70};
                    blackPinPoints = 15;
                    whitePinPoints = 8;
                }

                //- Bonus za uhodnuti podle cisla tahu:
                if (blackPins == 5) {
                    // At attempt 1 the score is still 0, so assigning gives the same result as
                    // adding.
                    switch (attempt) {
                        case 1:
                            score = solveBonus[0];
                            break;
                        case 2:
                            score += solveBonus[1];
                            break;
                        case 3:
                            score += solveBonus[2];
                            break;
                        case 4:
                            score += solveBonus[3];
                            break;
                        case 5:
                            score += solveBonus[4];
                            break;
                        case 6:
                            score += solveBonus[5];
                            break;
                        case 7:
                            score += solveBonus[6];
                            break;
                        case 8:
                            score += solveBonus[7];
                            break;
                        case 9:
                            score += solveBonus[8];
                            break;
                    }

                }

                // Pin points are added on every guess. Hard mode, attempt 3, five blacks: 600 + 5
                // * 20 = 700 is added. Easy mode, 2 black and 1 white: 2 * 15 + 8 = 38 is added.
                for(int value = 0; value < blackPins; value++){
                    score += blackPinPoints;
                }

                for(int value = 0; value < whitePins; value++){
                    score += whitePinPoints;
                }

                //- In correct order (black)
                if (blackPins == 5) {
                    solved = true;
                }
                checkSelected = false;

                if(this.evaluationScreen == null){
                    this.evaluationScreen = new EvaluationCanvas(midlet, this);
                }
                // reset copies the pin counts and restarts the animation, so it must run after the
                // counts above are final and before the screen is shown.
                this.evaluationScreen.reset();
                midlet.switchScreen(this.evaluationScreen);

                // The cursor returns to x 10 and drops 25 pixels to the next row.
                cursor.setPosition(10, cursor.getY() + 25);
                for (int i = 0; i < guessCode.length; i++) {
                    guessCode[i] = 0;
                }
                currentColor = 0;
                column = 0;

                // This guess's pegs go right of the board starting at x 165, 12 pixels apart,
                // blacks first. For example, 2 black and 1 white land at 165, 177 and 189.
                int x = 165;
                for (int i = 0; i < blackPins; i++) {
                    historyPegs.addElement(new PlacedImage(this.blackPinImage, x, this.rowY));
                    x = x + 12;
                }
                for (int i = 0; i < whitePins; i++) {
                    historyPegs.addElement(new PlacedImage(this.whitePinImage, x, this.rowY));
                    x = x + 12;
                }
                rowY += 25;
                this.showPegs = true;
                this.menuActive = false;
                this.attempt++;
                // The ninth guess ends the game even when it is not solved.
                if (attempt >9){
                    this.solved = true;
                }
            } else {
                // Cycles through 1 to colorCount - 1 and then back to 0. On easy, 8 becomes 9,
                // which wraps to 0 and leaves showPreview as it was. This branch runs whenever
                // checkSelected is false.
                currentColor++;
                if (currentColor >= colorCount) {
                    currentColor = 0;
                } else {
                    showPreview = true;
                }
                // Written after the wrap, so reaching 0 clears the slot in the guess.
                guessCode[column] = currentColor;

            }
            //-klavesa dolu na zvyrazneni tlacitka:
        } else if (keyAction == Canvas.DOWN) {
            // Down always enters the bottom menu with Guess alone highlighted.
            checkSelected = true;
            quitSelected = false;
            this.menuActive = true;
            //- klavesa nahoru pro navrat z menu:
        } else if (keyAction == Canvas.UP && (checkSelected == true || quitSelected == true)) {
            this.menuActive = false;
            checkSelected = false;
            quitSelected = false;

        }
        //- Vypozadani obrazovky (volani metody paint()):
        this.repaint();
    }

    /**
     * Draws the five secret colours at y 55, at x 36, 72, 108, 144 and 180.
     */
    private void drawSecret(Graphics g){
        int secretX = 36;
            for(int i = 0; i < 5; i++){
                g.drawImage(colorImages[secretCode[i]], secretX, 55, Graphics.TOP | Graphics.LEFT);
                secretX += 36;
            }
    }

    /**
     * MIDP metoda k vykresleni obrazovky
     * @param g Reference na graficky kontext pro vykresleni obrazovky
     */
    public final void paint(Graphics g) {
        //- Nastaveni barvy pozadi na cernou:
        g.setColor(0x000000);
        //- Vykresleni plneho pozadi:
        g.fillRect(0, 0, this.width, this.height);
        //- Vykresleni obrazku pozadi:
        g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);

        //-mechanismus výběru klávesy tlačítek dole:
        if (checkSelected) {
            // Both buttons sit at y 268: Guess at x 0 and Quit at x 120.
            g.drawImage(this.checkButtonActive, 0, 268, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(this.checkButton, 0, 268, Graphics.TOP | Graphics.LEFT);
        }

        if (quitSelected) {
            g.drawImage(this.quitButtonActive, 120, 268, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(this.quitButton, 120, 268, Graphics.TOP | Graphics.LEFT);
        }

        // Each preview paint adds the drawn image to placedColors, so the colour stays on the
        // board after the cursor moves on.
        if (showPreview && !solved) {
            // Offset by 2 pixels so the colour sits inside the 30-pixel cursor frame.
            int x = cursor.getX() + 2;
            int y = cursor.getY() + 2;
            g.drawImage(this.colorImages[currentColor], x, y, Graphics.TOP | Graphics.LEFT);
            placedColors.addElement(new PlacedImage(colorImages[this.currentColor], x, y));
        }

        // Placed colours are drawn before the cursor, so the frame stays on top of them.
        int count = placedColors.size();
        for (int i = 0; i < count; i++) {
            PlacedImage image = (PlacedImage) placedColors.elementAt(i);
            g.drawImage(image.getImage(), image.getX(), image.getY(), Graphics.TOP | Graphics.LEFT);
        }

        this.cursor.paint(g);
        if (this.showPegs) {
            int size = historyPegs.size();
            for (int i = 0; i < size; i++) {
                PlacedImage placed = (PlacedImage) historyPegs.elementAt(i);
                g.drawImage(placed.getImage(), placed.getX(), placed.getY(), Graphics.TOP | Graphics.LEFT);
            }
        }
        
        if (this.solved) {
            if (revealThread == null) {
                revealStep = 0;
                revealThread = new Thread(this);
                revealThread.start();
            }
            // The BOTTOM anchor puts the image's lower edge at revealY. As revealY grows from 0 to
            // 100, the cover slides down into view.
            g.drawImage(this.uncoveredImage, 0, revealY, Graphics.BOTTOM | Graphics.LEFT);
            // The secret appears only after the last reveal step.
            if (revealStep == 20) {
                this.drawSecret(g);
            }
        }
    }

    /**
     * Advances the reveal 20 times, 5 pixels every 100 ms, so it takes about two seconds. Each
     * step repaints before it sleeps.
     */
    public final void run() {

        while (revealStep < 20) {

            revealY = revealY + 5;
            revealStep++;
            repaint();
            try {
                Thread.sleep(100);
            } catch (InterruptedException ie) {
            }
        }
    }
}
