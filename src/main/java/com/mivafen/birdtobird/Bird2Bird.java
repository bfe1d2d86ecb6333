/*
 * Runs a tap-to-flap game on libGDX: create picks a random sky, bird and pillar skin, sizes
 * everything from the screen dimensions, loads fonts and sounds, and reads the stored best score.
 * Each render draws the sky and bird, then calls girdiIslemleri, a three-state machine held in
 * oyunDurumu ("Start", "Running", "GameOver"). Its blocks are plain ifs checked in order, so a
 * state change takes effect within the same frame. Three pillar pairs scroll left and wrap around,
 * the score rises as each passes the bird, and the best score is saved to Preferences on game
 * over.
 */
package com.mivafen.birdtobird;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

@SuppressWarnings("deprecation")
public class Bird2Bird extends ApplicationAdapter {

	//android local high-score
	Preferences prefsLegend;
	/**
	 * Best score read at startup and raised at game over; sonScore is compared against it to
	 * decide whether to write Preferences.
	 */
	int MaxScoreLegend;

	SpriteBatch batch;
	Texture background;
	Texture bird,colAlt,colUst,buttom;
	Music ziplamaMusic,pointMusic,deadMusic;
	/**
	 * dususHizi is the bird's downward speed per frame; positive values move the bird down, and a
	 * tap makes it negative to lift it.
	 */
	float birdX, birdY, birdGravity, dususHizi = 0, ekranYuksekligi, ekranGenisligi;

	Circle birdCircle;
	Rectangle[] engelUpRect, engelDownRect;
	Random rnd;
	/**
	 * Number of pillar pairs in flight; sizes colX, colYrnd and both rectangle arrays, so it must
	 * be declared before the array initializers below.
	 */
	int engelSeti=3;
	private BitmapFont font, highScoreFont;
	private BitmapFont scoreFont;
	String oyunDurumu;
	
	//arkaplan hiz artış degiskenleri
	int speedBoost1=1;
	/**
	 * Each flag starts at 1 and becomes 2 once its speed tier is applied, so each tier adds speed
	 * only once per run.
	 */
	int speedBoost2=1,speedBoost3=1,speedBoost4=1;
	
	float colX[] = new float[engelSeti],colUstY,colAltY,colYrnd[] = new float[engelSeti];
	float engelHizi,engelUzakligi=0;
	
	/**
	 * sonScore keeps the last running score because score is zeroed on the game-over screen.
	 */
	int score = 0,sonScore;
	/**
	 * Index of the pillar the bird must pass next; cycles 0, 1, 2, 0.
	 */
	int scoreEngel = 0;
	boolean boolSayi;

	@Override
	public void create () {
		prefsLegend = Gdx.app.getPreferences("High Score");
		MaxScoreLegend=prefsLegend.getInteger("score legend",0);
	
		Random rndCol = new Random();
		// nextInt(5)+1 gives 1 to 5 for the pillar skin; the bird and sky use nextInt(2)+1, giving
		// 1 or 2.
		String colNu=String.valueOf(rndCol.nextInt(5)+1);
		String birdNu=String.valueOf(rndCol.nextInt(2)+1);
		String backgNu=String.valueOf(rndCol.nextInt(2)+1);
		batch = new SpriteBatch();
		background = new Texture("sky"+backgNu+".png"); //sky1 sky2
		bird = new Texture("bird"+birdNu+".png"); //bird1 bird2

		colAlt= new Texture("colalt"+colNu+".png");//colalt1 ... colalt5
		colUst = new Texture("colust"+colNu+".png");
		buttom=new Texture("buttom.png");
		
		ekranYuksekligi = Gdx.graphics.getHeight();
		ekranGenisligi= Gdx.graphics.getWidth();
		
		// h/(h*1.5) reduces to about 0.667 on any screen; it is added to the fall speed every
		// frame.
		birdGravity= (ekranYuksekligi/(ekranYuksekligi*1.5f));
		engelUzakligi = ekranGenisligi/2;
		// Spacing between pillars: on a 1080-wide screen 540 + 90 = 630 px.
		engelUzakligi = engelUzakligi + (ekranGenisligi/12);

		// Pixels the pillars move left per frame, 8.64 on a 1080-wide screen.
		engelHizi = ekranGenisligi/125;

		birdX = ekranGenisligi / 7; //kus x
		birdY = ekranYuksekligi / 5;  //kus y


		birdCircle=new Circle();
		engelUpRect=new Rectangle[engelSeti];
		engelDownRect=new Rectangle[engelSeti];
		
		rnd=new Random();
		colUstY =ekranYuksekligi-(ekranYuksekligi/3);
		// Top pillars sit at 2h/3 and bottom ones at -0.33h; with 0.75h tall sprites the bottom
		// one reaches 0.42h, leaving a gap of about 473.6 px at h=1920 before the random offset.
		colAltY =ekranYuksekligi-(ekranYuksekligi+(ekranYuksekligi*0.33f));	
		oyunDurumu ="Start";
		
		font= new BitmapFont(Gdx.files.internal("gameover.fnt"));
				font.setColor(Color.YELLOW);
				font.getData().setScale(ekranGenisligi/350);
				
		scoreFont= new BitmapFont(Gdx.files.internal("puan.fnt"));
				scoreFont.setColor(Color.WHITE);
				scoreFont.getData().setScale(ekranGenisligi/250);
				
		highScoreFont= new BitmapFont();
				highScoreFont.setColor(Color.WHITE);
				highScoreFont.getData().setScale(ekranGenisligi/200);
		
		ziplamaMusic=Gdx.audio.newMusic(Gdx.files.internal("ziplama.wav"));
		pointMusic=Gdx.audio.newMusic(Gdx.files.internal("point.mp3"));
		deadMusic=Gdx.audio.newMusic(Gdx.files.internal("dead.wav"));
		
		for (int i=0;i<engelSeti;i++){
				// Offset in [-h/4.75, h/4.75), about ±404 px at h=1920, shifting both pillars of a
				// pair together so the gap keeps its size.
				colYrnd[i] = (rnd.nextFloat()*2-1)*(ekranYuksekligi/4.75f);		
				colX[i]=(ekranGenisligi-(colAlt.getWidth()/2))+(i*engelUzakligi);
				
				engelUpRect[i]=new Rectangle();
				engelDownRect[i]=new Rectangle();			
		}
		
		sonScore=0;

	}

	@Override
	public void render () {
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.draw(background,0,0,ekranGenisligi,ekranYuksekligi);
			
		batch.draw(bird,birdX,birdY,ekranGenisligi/8,ekranYuksekligi/14);
		batch.end();
		girdiIslemleri();



		// Because this is set after girdiIslemleri, the overlap test in a frame uses the bird
		// position from the previous frame.
		birdCircle.set((birdX+ekranGenisligi/15),birdY+(ekranGenisligi/25),ekranGenisligi/20); //x,y et YARIÇAP

	}

	private void girdiIslemleri() {
		//oyun baslangıc

		if(oyunDurumu.equals("Start")){
			// Reset every frame while waiting, so a new run starts with base speed, the bird
			// mid-screen and the pillars lined up past the right edge.
			engelHizi = ekranGenisligi/125;
			
			speedBoost1=1;speedBoost2=1;speedBoost3=1;speedBoost4=1;
			
			birdX = ekranGenisligi / 7; //kus x
			birdY = ekranYuksekligi / 2;  //kus y
			colUstY =ekranYuksekligi-(ekranYuksekligi/3);
			colAltY =ekranYuksekligi-(ekranYuksekligi+(ekranYuksekligi*0.33f));
			
			for(int i=0;i<engelSeti;i++){
				colX[i]=(ekranGenisligi+(colAlt.getWidth()/2))+(i*engelUzakligi);

			}
						
			batch.begin();
			
			font.draw(batch,"TAP TO PLAY", ekranGenisligi*0.20f, ekranYuksekligi*0.8f);
			
			batch.end();
			
			if (Gdx.input.justTouched()){
			
			oyunDurumu="Running";
				
			}		
		} 

		//oyun calisma 
		if (oyunDurumu.equals("Running")) {	
				
			//oyun calisma alanı hiz artıs		
			if((score>5) && (score<15)){
						// The loop body runs once since the flag starts at 1; at w=1080 speed goes
						// 8.64 to 9.12 past score 5, then gains 0.7, 1 and 1 past 14, 24 and 34,
						// reaching 11.82.
						while(speedBoost1<2){
						engelHizi=engelHizi+0.48f;
						speedBoost1++;			
						}
			}else if ((score>14)&&(score<25)){
					while(speedBoost2<2){
				engelHizi=engelHizi+0.7f;
				speedBoost2++;
					}
			}else if ((score>24)&&(score<35)){
					while(speedBoost3<2){
					engelHizi=engelHizi+1f;
					speedBoost3++;	
					}							
			}else if ((score>34)&&(score<45)){
					while(speedBoost4<2){
					engelHizi=engelHizi+1f;
					speedBoost4++;					
					}	
			}
					
			// A point is counted when the tracked pillar's left edge passes birdX, then tracking
			// moves to the next pillar.
			if (colX[scoreEngel]<birdX){
			score++;
				pointMusic.play();
				
				if(scoreEngel<engelSeti-1){
					scoreEngel++;
				}else{
					scoreEngel=0;
				}
			}
			dususHizi = dususHizi + birdGravity;

			birdY -= dususHizi;

			if (Gdx.input.justTouched()) {
				// h/(h/13) is 13, so a tap gives an upward speed of 13 px per frame that gravity
				// cancels in about 20 frames.
				dususHizi=-(ekranYuksekligi/(ekranYuksekligi/13));
				
				ziplamaMusic.play();
			}


			batch.begin();
			for(int i=0;i<engelSeti;i++){
					// A pillar a fifth of the screen past the left edge jumps ahead by
					// engelSeti*engelUzakligi (1890 px at w=1080) and gets a new offset; it does
					// not move on that frame.
					if(colX[i]<-ekranGenisligi/5){
						colX[i]= colX[i]+(engelSeti*engelUzakligi);
						// Magnitude from nextFloat plus a coin-flip sign gives the same range as
						// in create.
						colYrnd[i]= (rnd.nextFloat())*(ekranYuksekligi/4.75f);
						boolSayi=rnd.nextBoolean();
						if(boolSayi==true){
							colYrnd[i]=colYrnd[i]*-1;
						}
					}else {
						colX[i]=colX[i]-engelHizi; // engel hizi
					}
						
					batch.draw(colAlt, colX[i], colAltY+colYrnd[i],ekranGenisligi/5,ekranYuksekligi*0.75f);//ortama colust-colalt
					batch.draw(colUst, colX[i], colUstY+colYrnd[i],ekranGenisligi/5,ekranYuksekligi*0.75f);
					
					engelUpRect[i]=new Rectangle(colX[i], colUstY+colYrnd[i], ekranGenisligi/5,ekranYuksekligi*0.75f);
					// The bottom hitbox is 0.73h tall against the 0.75h sprite, so its top sits
					// 0.02h below the drawn pillar top.
					engelDownRect[i]=new Rectangle(colX[i], colAltY+colYrnd[i], ekranGenisligi/5,ekranYuksekligi*0.73f);
					batch.draw(buttom,0,0,ekranGenisligi,ekranYuksekligi/4.58f);
					
			}
			
			scoreFont.draw(batch, String.valueOf(score), ekranGenisligi*0.4f, ekranYuksekligi*0.85f);
			highScoreFont.draw(batch, "high score: "+String.valueOf(prefsLegend.getInteger("score legend")), ekranGenisligi*0.05f, ekranYuksekligi*0.05f);
			batch.end();
			
			
			for(int i=0;i<engelSeti;i++){
				if(Intersector.overlaps(birdCircle, engelDownRect[i]) || Intersector.overlaps(birdCircle, engelUpRect[i])){
					deadMusic.play();
					oyunDurumu="GameOver";
				}
			}

			
			// Dropping below a fifth of the screen height also ends the run.
			if (birdY < ekranYuksekligi/5){
				oyunDurumu="GameOver";
				deadMusic.play();
			}
			sonScore=score;

		}

		if (oyunDurumu.equals("GameOver")) { 
				
			// A tie or better overwrites the stored best, and flush writes it to storage.
			if(sonScore>=MaxScoreLegend){
				prefsLegend = Gdx.app.getPreferences("High Score");
				MaxScoreLegend=sonScore;		
				prefsLegend.putInteger("score legend",sonScore);			
			prefsLegend.flush();

			}
			batch.begin();
			font.draw(batch,"GAME OVER", ekranGenisligi*0.20f, ekranYuksekligi*0.8f);
			scoreFont.draw(batch, "SCR: "+String.valueOf(sonScore), ekranGenisligi*0.33f, ekranYuksekligi*0.5f);
			highScoreFont.draw(batch, "High Score: "+String.valueOf(prefsLegend.getInteger("score legend")), ekranGenisligi*0.25f, ekranYuksekligi*0.08f);
			batch.end();
					
				
			if (Gdx.input.justTouched()) { //-----------EGER GAMEOVER DURUMUNDA EKRANA DOKUNULURSA BACK TO MAIN SCREEN' A GIDER
				oyunDurumu="Start";
			}
		// Zeroed so the next run starts fresh; sonScore still holds this run's score for display.
		scoreEngel=0; score=0;
		}
	}

	@Override
	public void dispose () {
		// Every texture, sound, font and the batch created in create is released here.
		batch.dispose();
		background.dispose();
		ziplamaMusic.dispose();
		pointMusic.dispose();
		deadMusic.dispose();
		bird.dispose();
		colAlt.dispose();
		colUst.dispose();
		font.dispose();
		scoreFont.dispose();
		highScoreFont.dispose();
		buttom.dispose();
	}
	
	@Override
	public void resize(int width, int height) {
	super.resize(width, height);
	}
}
