/*
 * A cocos2d-android layer that runs one timed round of a tap-the-target game on a 3x3 grid of
 * slots placed as fractions of the screen size. The constructor builds every sprite and schedules
 * nine timed callbacks. Those callbacks roll random slot numbers into the static counters i, j, k,
 * l and m, then move the mole, second bunny, bomb and carrot. Each roller checks the other
 * counters to avoid landing on an occupied slot. Touches start the round, hit-test each sprite's
 * drawn rectangle and change the static points and high_score. updateTimeLabel counts down and, at
 * zero, replaces the scene with ScoreLayer.
 */
package com.tordevio.throwShoe;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.utils.CCFormatter;

public class GameLayer extends CCLayer {

	/**
	 * Slot last rolled for the mole (0 to 9, 0 meaning no slot). It is static, so the value
	 * carries over into any later GameLayer, and the other rollers read it to avoid the mole's
	 * slot.
	 */
	public static int i=1;
	public static int j=0;
	/**
	 * k and l hold the slots last rolled by bomb_update and bomb_update_1, and m the slot last
	 * rolled by carrot_update; 0 matches no slot.
	 */
	public static int k=0,l=0,m=0;
	public static int start=0;
	/**
	 * Read once when the class is initialised, so the director must already have a display size
	 * before GameLayer is first used.
	 */
	private static CGSize winSize = CCDirector.sharedDirector().displaySize();
	public static CCSprite effect;
	/**
	 * Static running score: taps change it, it is clamped at 0 on bomb hits, and it is reset to 0
	 * when the countdown ends. high_score keeps the largest value it has reached.
	 */
	public static int points = 0;
	public static int high_score;
	CGPoint location;
	/**
	 * Window height divided by 500, so a 1000 px tall window gives 2.0, and a sprite scaled
	 * 0.5f*generalscalefactor is drawn at full size.
	 */
	float generalscalefactor=0;
	/**
	 * Seconds left in the round; set back to 60 on the first tap and lowered by updateTimeLabel
	 * once per second.
	 */
	private int thetime=60;
	int score_track=1;
	/**
	 * Count of taps so far; 0 means play has not started, so the clock stays frozen and the timer
	 * label stays hidden.
	 */
	int time_c=0;
	/**
	 * Stays 0 until the first tap; the bomb and carrot rollers only make their sprites visible
	 * once it is 1.
	 */
	int bomb_visibility=0;
	ArrayList<CCSprite> change_shape;
	private static final int TIMER_LABEL_TAG = 21;
	private static final int COIN_LABEL_TAG = 22;
	float screen_x,screen_y;
	CCSprite background;
	float width_ratio;
	/**
	 * Bottom-left corner of the mole's current slot; a hit also draws the hammer and effect
	 * sprites here.
	 */
	private float s_a,s_b; 
	CCSprite mole;
	/**
	 * Bottom-left corner of bunny_2's current slot, used the same way for its hits.
	 */
	private float b_2_x,b_2_y ;
	CCSprite bunny_2;
	CCSprite bunny_2_effect;
	CCSprite hammer;
	CCSprite tap_to_play;
	CCBitmapFontAtlas timerLabel;
	CCBitmapFontAtlas score;
	/**
	 * Last slot written by either bomb roller; a bomb hit draws the blast here, not where the bomb
	 * was tapped.
	 */
	float bomb_x,bomb_y;
	CCSprite bomb;
	float blast_x,blast_y;
	CCSprite blast;
	/**
	 * Carrot's last slot; a carrot hit shows the bonus sprite at this point.
	 */
	float carrot_x,carrot_y;
	float difference;
	CCSprite carrot;
	float bonus_x,bonus_y;
    CCSprite bonus;

	/**
	 * Builds all sprites hidden or in their start places and registers each callback by method
	 * name with its repeat interval in seconds. Every game sprite is anchored at (0,0), so its
	 * position is its bottom-left corner, which the hit test in ccTouchesBegan relies on.
	 */
	public GameLayer(){

		setIsTouchEnabled(true);
        schedule("updateTimeLabel", 1.0f);
        schedule("update_effect", 1.3f);
        schedule( "update", 2.0f );
        schedule( "bunny_2_update", 2.5f );
        schedule( "bomb_update", 4.0f );
        schedule( "bomb_visibility", 2.5f );
        schedule( "carrot_visibility", 2.5f );
        schedule( "bomb_update_1", 4.0f );
        schedule( "carrot_update", 8.0f );

        change_shape = new ArrayList<CCSprite>(); 
        
        screen_x = winSize.getWidth(); screen_y = winSize.getHeight();
        
        generalscalefactor = CCDirector.sharedDirector().winSize().height/500;
        
        background = CCSprite.sprite("new.png");
        // This uniform scale is overwritten by setScaleX and setScaleY below, which stretch the
        // image to fill both dimensions.
        background.setScale(winSize.width / background.getContentSize().width);
        
        background.setAnchorPoint(CGPoint.ccp(0, 0));
    	background.setPosition(CGPoint.ccp(0, 0));
    	addChild(background, -5);
		// Screen width over image width, for example 800 / 400 = 2.0. It is also kept as
		// width_ratio so both bunny sprites scale with the background.
		float b_x = (winSize.getWidth()/background.getContentSize().width);
		float b_y = (winSize.getHeight()/background.getContentSize().height);
		width_ratio = b_x;
		background.setScaleX(b_x);
		background.setScaleY(b_y);

    	// Slot 1: x = width - 71% of width = 29% of width, y = 56% of height. On an 800x480 screen
    	// that gives (232, 268.8).
    	s_a = winSize.width - ((winSize.width*71)/100);
        s_b = winSize.height - ((winSize.height*44)/100);   
		
        mole = CCSprite.sprite("b_1.png");
        mole.setAnchorPoint(CGPoint.ccp(0,0));
        mole.setPosition(CGPoint.ccp(s_a,s_b));
        mole.setScale(width_ratio);
        addChild(mole);
        mole.setVisible(false);
        
        // second bunny
        b_2_x = winSize.width - ((winSize.width*23.5f)/100);
        b_2_y = winSize.height - ((winSize.height*44)/100);   
		
        bunny_2 = CCSprite.sprite("b_1.png");
        bunny_2.setAnchorPoint(CGPoint.ccp(0,0));
        bunny_2.setPosition(CGPoint.ccp(b_2_x,b_2_y));
        bunny_2.setScale(width_ratio);
        addChild(bunny_2);
        bunny_2.setVisible(false);
        
        // hit effect sprites
        effect = CCSprite.sprite("b_1.png");
        effect.setAnchorPoint(CGPoint.ccp(0,0));
        effect.setPosition(CGPoint.ccp(s_a,s_b));
        effect.setScale(width_ratio);
        addChild(effect);
        effect.setVisible(false);
        
        bunny_2_effect = CCSprite.sprite("b_1.png");
        bunny_2_effect.setAnchorPoint(CGPoint.ccp(0,0));
        bunny_2_effect.setPosition(CGPoint.ccp(b_2_x,b_2_y));
        bunny_2_effect.setScale(width_ratio);
        addChild(bunny_2_effect);
        bunny_2_effect.setVisible(false);
    
        float h_x = winSize.width - ((winSize.width*70)/100);
        float h_y = winSize.height - ((winSize.height*40)/100);   
		
        // The hammer is visible from the start at 30% of width, 60% of height, and jumps to each
        // struck slot.
        hammer = CCSprite.sprite("h_e_1.png");
        hammer.setAnchorPoint(CGPoint.ccp(0,0));
        hammer.setPosition(CGPoint.ccp(h_x,h_y));
        hammer.setScale(0.5f*generalscalefactor);
        addChild(hammer);
        
        tap_to_play = CCSprite.sprite("tap_to_play.png");
        tap_to_play.setPosition(CGPoint.ccp((winSize.width/2),(winSize.height/2)));
        tap_to_play.setScale(b_x);
        addChild(tap_to_play);

        float timer_x = winSize.width - ((winSize.width*55)/100);
		float timer_y = winSize.height - ((winSize.height*95)/100);
        // z order -2 draws the label in front of the background (-5) and behind the sprites added
        // at the default 0; the tag lets the label be found by number.
        timerLabel = CCBitmapFontAtlas.bitmapFontAtlas("Start!", "bionic.fnt");
        timerLabel.setScale(1.4f*generalscalefactor);
        timerLabel.setAnchorPoint(0, 0);
        timerLabel.setColor(ccColor3B.ccc3(255, 255, 255)); //white
        timerLabel.setPosition(CGPoint.ccp(timer_x,timer_y));
        addChild(timerLabel,-2,TIMER_LABEL_TAG);
        timerLabel.setVisible(false);
  
        float score_x = winSize.width - ((winSize.width*95)/100);
        float score_y = winSize.height - ((winSize.height*20)/100);   
        score = CCBitmapFontAtlas.bitmapFontAtlas("Points\n  0", "bionic.fnt");
        score.setScale(1.2f*generalscalefactor);
        score.setAnchorPoint(0, 0);
        score.setColor(ccColor3B.ccc3(255, 128, 0));
        score.setPosition(CGPoint.ccp(score_x,score_y));
        addChild(score,-2,COIN_LABEL_TAG);
        
		// bombs and bonus items
		
        bomb_x=winSize.width - ((winSize.width*43)/100);
        bomb_y=winSize.height - (((winSize.height*60)/100));
        bomb = CCSprite.sprite("bomb_1.png");
        bomb.setAnchorPoint(CGPoint.ccp(0,0));
        bomb.setPosition(CGPoint.ccp(bomb_x,bomb_y));
        bomb.setScale(0.4f*generalscalefactor);
        addChild(bomb);
        bomb.setVisible(false);
        
        //the blast sprite
        blast_x=winSize.width - ((winSize.width*71)/100);
        blast_y=winSize.height - (((winSize.height*60)/100));
        blast = CCSprite.sprite("blast_3.png");
        blast.setAnchorPoint(CGPoint.ccp(0,0));
        blast.setPosition(CGPoint.ccp(blast_x,blast_y));
        blast.setScale(0.4f*generalscalefactor);
        addChild(blast);
        blast.setVisible(false);
        
        // The carrot and bonus share a start point, and a carrot hit later moves the bonus to the
        // carrot's slot.
        carrot_x=winSize.width - ((winSize.width*46.5f)/100);
        carrot_y=winSize.height - (((winSize.height*60)/100));
        difference = winSize.width - ((winSize.width*15)/100);
        carrot = CCSprite.sprite("carrot.png");
        carrot.setAnchorPoint(CGPoint.ccp(0,0));
        carrot.setPosition(CGPoint.ccp(carrot_x,carrot_y));
        carrot.setScale(0.6f*generalscalefactor);
        addChild(carrot);
        carrot.setVisible(false);
        
        bonus_x=winSize.width - ((winSize.width*46.5f)/100);
        bonus_y=winSize.height - (((winSize.height*60)/100));
        bonus = CCSprite.sprite("bonus.png");
        bonus.setAnchorPoint(CGPoint.ccp(0,0));
        bonus.setPosition(CGPoint.ccp(bonus_x,bonus_y));
        bonus.setScale(0.5f*generalscalefactor);
        addChild(bonus);
        bonus.setVisible(false);
		
    }
    /**
     * Wraps a new GameLayer in a new scene. Each call rebuilds the sprites and schedules, but the
     * static slot counters, points and high_score keep their values.
     */
    public static CCScene scene()
    {
        CCScene scene = CCScene.node();
        
        CCLayer layer = new GameLayer();
        
        scene.addChild(layer);

        return scene;
    }
   
	@Override
	public boolean ccTouchesBegan( MotionEvent event ) {
		// Android gives touch coordinates with the origin at the top-left; convertToGL flips them
		// to the bottom-left origin that sprite positions use.
		location = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		// The prompt is removed on the first tap; later calls ask to remove a node that is no
		// longer a child.
		removeChild(tap_to_play,true);
		time_c++;
		// Only the first tap resets the clock, and updateTimeLabel counts nothing before it, so the
		// 60 seconds count from the start of play.
		if(time_c<=1){
			thetime=60;
		}
		// Every tap re-shows both bunnies and the timer and sets bomb_visibility, so the bomb and
		// carrot can appear at their next roll.
		mole.setVisible(true);
		bunny_2.setVisible(true);
		bomb_visibility=1;
		timerLabel.setVisible(true);
		
            int a = (int) location.x; //holds the x coord of the touched point
            int b = (int) location.y; //holds the y coord of the touched point
            int c = (int)(mole.getContentSize().width*mole.getScaleX()); //hold the drawn width of the target
            int d = (int)(mole.getContentSize().height*mole.getScaleY()); //hold the drawn height of the target
            int x = (int)mole.getPosition().x; //holds the x position of the target's bottom left corner
            int y = (int)mole.getPosition().y; //holds the y position of the target's bottom left corner

            // These loop variables shadow the static i and j. The slot counters are not touched
            // here. A hit needs x < a <= x + c and y < b <= y + d. c and d are the drawn size,
            // measured from the bottom-left anchor.
            for(int i=1;i<=c;i++)
			{
            	// Example: mole at x = 232 with drawn width c = 100 matches taps at a = 233
            	// through 332. The inner loop only runs for that one matching column.
            	if(a==x+i)
            	{
            		for(int j=1;j<=d;j++)
        			{
            			if(b==y+j)
            			{
            				SoundEngine.sharedEngine().playEffect( CCDirector.sharedDirector().getActivity(), R.raw.hammer );
            				points += 10;
            				score.setString("Points\n" + CCFormatter.format("  %d", points));
            				// Parking the mole at x = 10000 makes later taps miss it until
            				// update() picks a free slot. A roll that picks no slot leaves it
            				// parked.
            				mole.setPosition(CGPoint.ccp(10000,s_b)); //move off screen
            				hammer.setPosition(CGPoint.ccp(s_a,s_b));
    						hammer.setVisible(true);
    						hammer();
    						effect.setPosition(CGPoint.ccp(s_a,s_b));
    						effect.setVisible(true);
    						effect();
    						// high_score is raised after every score change, so it always holds
    						// the best total reached in any round.
    						if(high_score<points){
    							high_score = points;
    						}
            			}
        			}
            	}
			}
            
            // second bunny
            
            int c_2 = (int)(bunny_2.getContentSize().width*bunny_2.getScaleX()); //hold the drawn width of the target
            int d_2 = (int)(bunny_2.getContentSize().height*bunny_2.getScaleY()); //hold the drawn height of the target
            int x_2 = (int)bunny_2.getPosition().x; //holds the x position of the target's bottom left corner
            int y_2 = (int)bunny_2.getPosition().y; //holds the y position of the target's bottom left corner

            for(int i=1;i<=c_2;i++)
			{
            	if(a==x_2+i)
            	{
            		for(int j=1;j<=d_2;j++)
        			{
            			if(b==y_2+j)
            			{
            				SoundEngine.sharedEngine().playEffect( CCDirector.sharedDirector().getActivity(), R.raw.hammer );
            				points += 10;
            				score.setString("Points\n" + CCFormatter.format("  %d", points));
            				// bunny_2 is parked off screen like the mole, and the shared effect
            				// sprite is moved onto bunny_2's slot.
            				bunny_2.setPosition(CGPoint.ccp(10000,b_2_y)); //move off screen
            				hammer.setPosition(CGPoint.ccp(b_2_x,b_2_y));
    						hammer.setVisible(true);
    						hammer();
    						effect.setPosition(CGPoint.ccp(b_2_x,b_2_y));
    						effect.setVisible(true);
    						effect();
    						if(high_score<points){
    							high_score = points;
    						}
            			}
        			}
            	}
			}
            
            // bomb
            
            int c_3 = (int)(bomb.getContentSize().width*bomb.getScaleX()); //hold the drawn width of the target
            int d_3 = (int)(bomb.getContentSize().height*bomb.getScaleY()); //hold the drawn height of the target
            int x_3 = (int)bomb.getPosition().x; //holds the x position of the target's bottom left corner
            int y_3 = (int)bomb.getPosition().y; //holds the y position of the target's bottom left corner

            for(int i=1;i<=c_3;i++)
			{
            	if(a==x_3+i)
            	{
            		for(int j=1;j<=d_3;j++)
        			{
            			// The bomb counts only while visible, because bomb_visibility hides it
            			// every 2.5 s while the rollers re-show it every 4 s.
            			if(b==y_3+j && bomb.isVisible())
            			{
            				SoundEngine.sharedEngine().playEffect( CCDirector.sharedDirector().getActivity(), R.raw.bomb );
            				points -= 20;
            				// Points cannot go below 0: 10 - 20 = -10 becomes 0.
            				if(points<=0){
            					points=0;
            				}
            				// Flashes the score larger and dark red; updateTimeLabel puts the
            				// normal scale and orange back within a second.
            				score.setScale(1.5f*generalscalefactor);
            				score.setColor(ccColor3B.ccc3(102, 0, 0));
            				score.setString("Points\n" + CCFormatter.format("  %d", points));
            				bomb.setPosition(CGPoint.ccp(10000,b_2_y)); //move off screen
            				blast.setPosition(CGPoint.ccp(bomb_x,bomb_y));
    						blast.setVisible(true);
    						if(high_score<points){
    							high_score = points;
    						}
            			}
        			}
            	}
			}
            
            // carrot

            int c_4 = (int)(carrot.getContentSize().width*carrot.getScaleX()); //hold the drawn width of the target
            int d_4 = (int)(carrot.getContentSize().height*carrot.getScaleY()); //hold the drawn height of the target
            int x_4 = (int)carrot.getPosition().x; //holds the x position of the target's bottom left corner
            int y_4 = (int)carrot.getPosition().y; //holds the y position of the target's bottom left corner

            for(int i=1;i<=c_4;i++)
			{
            	if(a==x_4+i)
            	{
            		for(int j=1;j<=d_4;j++)
        			{
            			// A carrot is worth +50 and flashes the score green. The bonus sprite
            			// appears where the carrot stood, and carrot_visibility hides it again.
            			if(b==y_4+j && carrot.isVisible())
            			{
            				points += 50;
            				score.setScale(1.5f*generalscalefactor);
            				score.setColor(ccColor3B.ccc3(0, 102, 0));
            				score.setString("Points\n" + CCFormatter.format("  %d", points));
            				bonus.setPosition(CGPoint.ccp(carrot_x,carrot_y));
            				carrot.setPosition(CGPoint.ccp(10000,0)); //move off screen
    						bonus.setVisible(true);
    						if(high_score<points){
    							high_score = points;
    						}
            			}
        			}
            	}
			}
	
		return true; 
	}
	/**
	 * Runs once per second. It first undoes the bomb and carrot score flash, then, once play has
	 * started, advances the countdown.
	 */
	public void updateTimeLabel(float dt)
    {
		score.setScale(1.2f*generalscalefactor);
		score.setColor(ccColor3B.ccc3(255, 128, 0));
		blast.setVisible(false);
		if(time_c<1){
			return; //the clock starts with the first tap
		}
  
		// With 10 seconds or fewer left, the label turns red and the tick sound is started on each
		// call with its loop flag set.
		if(thetime<=10){
			timerLabel.setColor(ccColor3B.ccc3(255, 0, 0));
			SoundEngine.sharedEngine().playSound( CCDirector.sharedDirector().getActivity(), R.raw.tick, true );
		}
		// At 0 all sounds are released, the scene switches to ScoreLayer and a looping sound
		// starts. points is cleared only after the switch, so the new scene is created before the
		// reset.
		if(thetime<=0){
			SoundEngine.sharedEngine().realesAllSounds();
			CCScene scene = ScoreLayer.scene();
			CCDirector.sharedDirector().replaceScene(scene);
			SoundEngine.sharedEngine().playSound( CCDirector.sharedDirector().getActivity(), R.raw.cha_gaye_guru, true );
			points=0; //reset for the next round
			score_track++;
		}
		// Decremented after the checks, so starting from 60 the first tick shows 59, formatted as
		// minutes 59/60 = 0 and seconds 59%60 = 59, i.e. " 00:59".
		thetime--;
        String string = CCFormatter.format(" %02d:%02d", thetime / 60, thetime % 60);
        timerLabel.setString(string);
    }
	
	/**
	 * Runs every 1.3 s no matter when the last hit happened, so a hit flash can show for anywhere
	 * up to 1.3 s. effect() takes 1.1 s.
	 */
	public void update_effect(float ft){
		effect.setVisible(false);
	}
	/**
	 * Every 2 s the mole rolls a slot. (int)(Math.random()*10) gives 0 to 9. A 0 matches no branch,
	 * and a slot held by bunny_2 or a bomb counter is skipped, so the mole keeps its place for
	 * that tick.
	 */
	public void update( float ft ) {
		if(i>9){
			i=1;
		}else{
			i=(int)(Math.random()*10);
		}
				// Any of j, k or l can be 0, so a roll of 0 can also land in this branch. Either
				// way the mole is not moved.
				if(i==j || i==k || i==l){
					//position is taken by another item
				}else if(i == 1){
					s_a = winSize.width - ((winSize.width*71)/100);
					s_b = winSize.height - ((winSize.height*44)/100);   
					mole.setPosition(CGPoint.ccp(s_a,s_b));
					// The rise animation replays at the new slot; its 11 frames at 0.18 s take
					// 1.98 s, just under the 2 s roll interval.
					mole_animation();
				}else if(i == 2){
					s_a = winSize.width - ((winSize.width*46.5f)/100);
					s_b = winSize.height - ((winSize.height*44)/100);   
					mole.setPosition(CGPoint.ccp(s_a,s_b));
					mole_animation();
				}else if(i == 3){
					s_a = winSize.width - ((winSize.width*23.5f)/100);
					s_b = winSize.height - ((winSize.height*44)/100);   
					mole.setPosition(CGPoint.ccp(s_a,s_b));
					mole_animation();
				}else if(i == 4){
					s_a = winSize.width - ((winSize.width*71)/100);
					s_b = winSize.height - ((winSize.height*60)/100);   
					mole.setPosition(CGPoint.ccp(s_a,s_b));
					mole_animation();
				}else if(i == 5){
					s_a = winSize.width - ((winSize.width*46.5f)/100);
					s_b = winSize.height - ((winSize.height*60)/100);   
					mole.setPosition(CGPoint.ccp(s_a,s_b));
					mole_animation();
				}else if(i == 6){
					s_a = winSize.width - ((winSize.width*23.5f)/100);
					s_b = winSize.height - ((winSize.height*60)/100);   
					mole.setPosition(CGPoint.ccp(s_a,s_b));
					mole_animation();
				}else if(i == 7){
					s_a = winSize.width - ((winSize.width*71)/100);
					s_b = winSize.height - ((winSize.height*79)/100);   
					mole.setPosition(CGPoint.ccp(s_a,s_b));
					mole_animation();
				}else if(i == 8){
					s_a = winSize.width - ((winSize.width*46.5f)/100);
					s_b = winSize.height - ((winSize.height*79)/100);   
					mole.setPosition(CGPoint.ccp(s_a,s_b));
					mole_animation();
				}else if(i == 9){
					s_a = winSize.width - ((winSize.width*23.5f)/100);
					s_b = winSize.height - ((winSize.height*79)/100);   
					mole.setPosition(CGPoint.ccp(s_a,s_b));
					mole_animation();
				}
	}
	/**
	 * Same roll as update(), every 2.5 s, with the same mapping from number to slot. It avoids the
	 * slots held by the mole and the bomb counters.
	 */
	public void bunny_2_update(float dt){
		if(j>9){
			j=1;
		}else{
			j=(int)(Math.random()*10); //9 is maximum
		}
		// Checks i, k and l, but not the carrot's m, so bunny_2 can share a slot with the carrot.
		if(j==i || j==k || j==l){
			 //do nothing
		}else if(j == 1){
			b_2_x = winSize.width - ((winSize.width*71)/100);
			b_2_y = winSize.height - ((winSize.height*44)/100);   
			bunny_2.setPosition(CGPoint.ccp(b_2_x,b_2_y));
			// 1.98 s of animation within a 2.5 s interval, so the bunny is back on its rest frame
			// before the next move.
			bunny_2_animation();
			
		}else if(j == 2){
			b_2_x = winSize.width - ((winSize.width*46.5f)/100);
			b_2_y = winSize.height - ((winSize.height*44)/100);   
			bunny_2.setPosition(CGPoint.ccp(b_2_x,b_2_y));
			bunny_2_animation();
			
		}else if(j == 3){
			b_2_x = winSize.width - ((winSize.width*23.5f)/100);
			b_2_y = winSize.height - ((winSize.height*44)/100);   
			bunny_2.setPosition(CGPoint.ccp(b_2_x,b_2_y));
			bunny_2_animation();
			
		}else if(j == 4){
			b_2_x = winSize.width - ((winSize.width*71)/100);
			b_2_y = winSize.height - ((winSize.height*60)/100);   
			bunny_2.setPosition(CGPoint.ccp(b_2_x,b_2_y));
			bunny_2_animation();
			
		}else if(j == 5){
			b_2_x = winSize.width - ((winSize.width*46.5f)/100);
			b_2_y = winSize.height - ((winSize.height*60)/100);   
			bunny_2.setPosition(CGPoint.ccp(b_2_x,b_2_y));
			bunny_2_animation();
			
		}else if(j == 6){
			b_2_x = winSize.width - ((winSize.width*23.5f)/100);
			b_2_y = winSize.height - ((winSize.height*60)/100);   
			bunny_2.setPosition(CGPoint.ccp(b_2_x,b_2_y));
			bunny_2_animation();
			
		}else if(j == 7){
			b_2_x = winSize.width - ((winSize.width*71)/100);
			b_2_y = winSize.height - ((winSize.height*79)/100);   
			bunny_2.setPosition(CGPoint.ccp(b_2_x,b_2_y));
			bunny_2_animation();
			
		}else if(j == 8){
			b_2_x = winSize.width - ((winSize.width*46.5f)/100);
			b_2_y = winSize.height - ((winSize.height*79)/100);   
			bunny_2.setPosition(CGPoint.ccp(b_2_x,b_2_y));
			bunny_2_animation();
			
		}else if(j == 9){
			b_2_x = winSize.width - ((winSize.width*23.5f)/100);
			b_2_y = winSize.height - ((winSize.height*79)/100);   
			bunny_2.setPosition(CGPoint.ccp(b_2_x,b_2_y));
			bunny_2_animation();
			
		}
	}
	/**
	 * Both bomb rollers move the one bomb sprite on 4 s timers, so its position is the slot set by
	 * whichever ran last.
	 */
	public void bomb_update(float ft){
		if(k>5){
			k=1;
		}else{
			// (int)(Math.random()*5) gives 0 to 4, and 0 matches no slot branch.
			k=(int)(Math.random()*5);
		}
		// When k equals the carrot's slot, k is rolled again, but the bomb is not moved this tick.
		// The other rollers check the new k from then on.
		if (k==m){
			k=(int)(Math.random()*5);
		}else if(k == 1){
			bomb_x=winSize.width - ((winSize.width*71)/100);
	        bomb_y=winSize.height - (((winSize.height*44)/100));
			bomb.setPosition(CGPoint.ccp(bomb_x,bomb_y));
			
		}else if(k == 2){
			bomb_x=winSize.width - ((winSize.width*46.5f)/100);
	        bomb_y=winSize.height - (((winSize.height*44)/100));
			bomb.setPosition(CGPoint.ccp(bomb_x,bomb_y));
			
		}else if(k == 3){
			bomb_x=winSize.width - ((winSize.width*23.5f)/100);
	        bomb_y=winSize.height - (((winSize.height*44)/100));
			bomb.setPosition(CGPoint.ccp(bomb_x,bomb_y));
			
		}else if(k == 4){
			bomb_x=winSize.width - ((winSize.width*71)/100);
	        bomb_y=winSize.height - (((winSize.height*60)/100));
			bomb.setPosition(CGPoint.ccp(bomb_x,bomb_y));
			
		}else if(k == 5){
			bomb_x=winSize.width - ((winSize.width*46.5f)/100);
	        bomb_y=winSize.height - (((winSize.height*60)/100));
			bomb.setPosition(CGPoint.ccp(bomb_x,bomb_y));
			
		}

		// The bomb appears and its looping animation restarts only once the first tap has set
		// bomb_visibility.
		if(bomb_visibility>=1){
			bomb.setVisible(true);
			bomb_animation();
		}
	}
	/**
	 * Both the bomb and the carrot are hidden every 2.5 s. For example, the bomb shown at about t
	 * = 4 s is hidden at about t = 5 s, so it stays tappable for a shorter time than its 4 s
	 * interval.
	 */
	public void bomb_visibility(float ft){
		bomb.setVisible(false);
		carrot.setVisible(false);
	}
	public void bomb_update_1(float ft){
		if(l>9){
			l=1;
		}else{
			l=(int)(Math.random()*10);
		}
		// Only the bomb and carrot counters are checked, so this roll may place the bomb on a
		// bunny's slot.
		if (l==k || l==m ){
			//do nothing
		}else if(l == 1){
			bomb_x=winSize.width - ((winSize.width*71)/100);
	        bomb_y=winSize.height - (((winSize.height*44)/100));
			bomb.setPosition(CGPoint.ccp(bomb_x,bomb_y));
			
		}else if(l == 2){
			bomb_x=winSize.width - ((winSize.width*46.5f)/100);
	        bomb_y=winSize.height - (((winSize.height*44)/100));
			bomb.setPosition(CGPoint.ccp(bomb_x,bomb_y));
			
		}else if(l == 3){
			bomb_x=winSize.width - ((winSize.width*23.5f)/100);
	        bomb_y=winSize.height - (((winSize.height*44)/100));
			bomb.setPosition(CGPoint.ccp(bomb_x,bomb_y));
			
		}else if(l == 4){
			bomb_x=winSize.width - ((winSize.width*71)/100);
	        bomb_y=winSize.height - (((winSize.height*60)/100));
			bomb.setPosition(CGPoint.ccp(bomb_x,bomb_y));
			
		}else if(l == 5){
			bomb_x=winSize.width - ((winSize.width*46.5f)/100);
	        bomb_y=winSize.height - (((winSize.height*60)/100));
			bomb.setPosition(CGPoint.ccp(bomb_x,bomb_y));
			
		}else if(l == 6){
			bomb_x=winSize.width - ((winSize.width*23.5f)/100);
	        bomb_y=winSize.height - (((winSize.height*60)/100));
			bomb.setPosition(CGPoint.ccp(bomb_x,bomb_y));
			
		}else if(l == 7){
			bomb_x=winSize.width - ((winSize.width*71)/100);
	        bomb_y=winSize.height - (((winSize.height*79)/100));
			bomb.setPosition(CGPoint.ccp(bomb_x,bomb_y));
			
		}else if(l == 8){
			bomb_x=winSize.width - ((winSize.width*46.5f)/100);
	        bomb_y=winSize.height - (((winSize.height*79)/100));
			bomb.setPosition(CGPoint.ccp(bomb_x,bomb_y));
			
		}else if(l == 9){
			bomb_x=winSize.width - ((winSize.width*23.5f)/100);
	        bomb_y=winSize.height - (((winSize.height*79)/100));
			bomb.setPosition(CGPoint.ccp(bomb_x,bomb_y));
			
		}else{
			// A roll of 0 is replaced by 0 to 8 without moving the bomb. The new value is what the
			// next tick and the other rollers see.
			l=(int)(Math.random()*9);
		}
		if(bomb_visibility>=1){
			bomb.setVisible(true);
			bomb_animation();
		}
	}
	/**
	 * Same 0 to 9 slot roll as the mole, every 8 s. It avoids only the two bomb counters, and it
	 * moves the carrot without animating it.
	 */
	public void carrot_update(float ft){
		if(m>9){
			m=1;
		}else{
			m=(int)(Math.random()*10);
		}
		// Comparing m with k also keeps bomb_update's own re-roll consistent, since that roller
		// avoids m.
		if (m==k || m==l){
			//do nothing
		}else if(m == 1){
			carrot_x=winSize.width - ((winSize.width*71)/100);
	        carrot_y=winSize.height - (((winSize.height*44)/100));
			carrot.setPosition(CGPoint.ccp(carrot_x,carrot_y));
			
		}else if(m == 2){
			carrot_x=winSize.width - ((winSize.width*46.5f)/100);
	        carrot_y=winSize.height - (((winSize.height*44)/100));
			carrot.setPosition(CGPoint.ccp(carrot_x,carrot_y));
			
		}else if(m == 3){
			carrot_x=winSize.width - ((winSize.width*23.5f)/100);
	        carrot_y=winSize.height - (((winSize.height*44)/100));
			carrot.setPosition(CGPoint.ccp(carrot_x,carrot_y));
			
		}else if(m == 4){
			carrot_x=winSize.width - ((winSize.width*71)/100);
	        carrot_y=winSize.height - (((winSize.height*60)/100));
			carrot.setPosition(CGPoint.ccp(carrot_x,carrot_y));
			
		}else if(m == 5){
			carrot_x=winSize.width - ((winSize.width*46.5f)/100);
	        carrot_y=winSize.height - (((winSize.height*60)/100));
			carrot.setPosition(CGPoint.ccp(carrot_x,carrot_y));
			
		}else if(m == 6){
			carrot_x=winSize.width - ((winSize.width*23.5f)/100);
	        carrot_y=winSize.height - (((winSize.height*60)/100));
			carrot.setPosition(CGPoint.ccp(carrot_x,carrot_y));
			
		}else if(m == 7){
			carrot_x=winSize.width - ((winSize.width*71)/100);
	        carrot_y=winSize.height - (((winSize.height*79)/100));
			carrot.setPosition(CGPoint.ccp(carrot_x,carrot_y));
			
		}else if(m == 8){
			carrot_x=winSize.width - ((winSize.width*46.5f)/100);
	        carrot_y=winSize.height - (((winSize.height*79)/100));
			carrot.setPosition(CGPoint.ccp(carrot_x,carrot_y));
			
		}else if(m == 9){
			carrot_x=winSize.width - ((winSize.width*23.5f)/100);
	        carrot_y=winSize.height - (((winSize.height*79)/100));
			carrot.setPosition(CGPoint.ccp(carrot_x,carrot_y));
			
		}else{
			// Like bomb_update_1, a 0 roll is replaced without moving the carrot.
			m=(int)(Math.random()*9);
		}
		// Shown only after the first tap. Example: shown at about t = 8 s, then hidden at about t
		// = 10 s by the 2.5 s hide timers.
		if(bomb_visibility>=1){
			carrot.setVisible(true);
		}
	}
	/**
	 * Runs on the same 2.5 s interval as bomb_visibility, so the carrot is hidden by both; this
	 * one also clears the bonus shown after a carrot hit.
	 */
	public void carrot_visibility(float ft){
		carrot.setVisible(false);
		bonus.setVisible(false);
	}
	/**
	 * Builds a new 11-frame animation on each call, ending on b_1.png so the mole rests on its
	 * first frame; it runs once, not repeated.
	 */
	public void mole_animation() {
        CCAnimation bunny_up = CCAnimation.animation("run", 0.18f);
    	bunny_up.addFrame(String.format("b_1.png"));
        bunny_up.addFrame(String.format("b_2.png"));
        bunny_up.addFrame(String.format("b_3.png"));
        bunny_up.addFrame(String.format("b_4.png"));
        bunny_up.addFrame(String.format("b_5.png"));
        bunny_up.addFrame(String.format("b_6.png"));
        bunny_up.addFrame(String.format("b_7.png"));
        bunny_up.addFrame(String.format("b_8.png"));
        bunny_up.addFrame(String.format("b_9.png"));
        bunny_up.addFrame(String.format("b_10.png"));
        bunny_up.addFrame(String.format("b_1.png"));
        CCAnimate animate = CCAnimate.action(bunny_up);
        mole.runAction(animate);
	}
	/**
	 * Same frames and timing as mole_animation, applied to bunny_2.
	 */
	public void bunny_2_animation() {
        CCAnimation bunny_up = CCAnimation.animation("run", 0.18f);
    	bunny_up.addFrame(String.format("b_1.png"));
        bunny_up.addFrame(String.format("b_2.png"));
        bunny_up.addFrame(String.format("b_3.png"));
        bunny_up.addFrame(String.format("b_4.png"));
        bunny_up.addFrame(String.format("b_5.png"));
        bunny_up.addFrame(String.format("b_6.png"));
        bunny_up.addFrame(String.format("b_7.png"));
        bunny_up.addFrame(String.format("b_8.png"));
        bunny_up.addFrame(String.format("b_9.png"));
        bunny_up.addFrame(String.format("b_10.png"));
        bunny_up.addFrame(String.format("b_1.png"));
        CCAnimate animate = CCAnimate.action(bunny_up);
        bunny_2.runAction(animate);
	}
	
/**
 * 11 frames at 0.1 s take 1.1 s, finishing on a_1.png before update_effect's 1.3 s hide.
 */
public void effect(){
	
        CCAnimation bunny_hit = CCAnimation.animation("run", 0.1f);
    	bunny_hit.addFrame(String.format("a_1.png"));
        bunny_hit.addFrame(String.format("a_2.png"));
        bunny_hit.addFrame(String.format("a_3.png"));
        bunny_hit.addFrame(String.format("a_4.png"));
        bunny_hit.addFrame(String.format("a_5.png"));
        bunny_hit.addFrame(String.format("a_6.png"));
        bunny_hit.addFrame(String.format("a_7.png"));
        bunny_hit.addFrame(String.format("a_8.png"));
        bunny_hit.addFrame(String.format("a_9.png"));
        bunny_hit.addFrame(String.format("a_10.png"));
        bunny_hit.addFrame(String.format("a_1.png"));
        
        CCAnimate animate = CCAnimate.action(bunny_hit);
        effect.runAction(animate);
}
/**
 * Same hit animation as effect(), run on the bunny_2_effect sprite, which the constructor leaves
 * hidden.
 */
public void bunny_2_effect(){ //not called yet
    CCAnimation bunny_hit = CCAnimation.animation("run", 0.1f);
	bunny_hit.addFrame(String.format("a_1.png"));
    bunny_hit.addFrame(String.format("a_2.png"));
    bunny_hit.addFrame(String.format("a_3.png"));
    bunny_hit.addFrame(String.format("a_4.png"));
    bunny_hit.addFrame(String.format("a_5.png"));
    bunny_hit.addFrame(String.format("a_6.png"));
    bunny_hit.addFrame(String.format("a_7.png"));
    bunny_hit.addFrame(String.format("a_8.png"));
    bunny_hit.addFrame(String.format("a_9.png"));
    bunny_hit.addFrame(String.format("a_10.png"));
    bunny_hit.addFrame(String.format("a_1.png"));
    
    CCAnimate animate = CCAnimate.action(bunny_hit);
    bunny_2_effect.runAction(animate);
}
/**
 * Three frames at 0.1 s play once. The hammer stays visible on the last frame at the struck slot
 * until the next hit moves it.
 */
public void hammer(){
	
    CCAnimation hammer_h = CCAnimation.animation("run", 0.1f);
	hammer_h.addFrame(String.format("h_e_1.png"));
	hammer_h.addFrame(String.format("h_e_2.png"));
	hammer_h.addFrame(String.format("h_e_3.png"));
    
    CCAnimate animate = CCAnimate.action(hammer_h);
    hammer.runAction(animate);
}
/**
 * Three bomb frames at 0.1 s, looped without end inside CCRepeatForever, so the bomb keeps
 * flickering while visible.
 */
public void bomb_animation(){
	CCAnimation bomb_a = CCAnimation.animation("run", 0.1f);
	bomb_a.addFrame(String.format("bomb_1.png"));
	bomb_a.addFrame(String.format("bomb_2.png"));
	bomb_a.addFrame(String.format("bomb_3.png"));
	CCAnimate animate = CCAnimate.action(bomb_a);
	CCRepeatForever repeat = CCRepeatForever.action(animate);
	bomb.stopAllActions(); //the previous cycle, so they do not pile up
	bomb.runAction(repeat);
}
}
