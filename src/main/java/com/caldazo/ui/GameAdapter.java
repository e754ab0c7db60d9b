/*
 * Renders each `Game` as one list row. A row is either a tournament header (flag and name) or a
 * game line with the two teams, three odds, a result or start time, and a live status. Row views
 * are recycled through a `ViewHolderItem` kept in the view tag. Because of this, every game branch
 * sets each colour, typeface, text and animation it uses, so nothing from the previous game shown
 * in that row stays behind. Colours, the blink animation, the time format and the odds-format
 * choice are fixed in the constructor. The typefaces and the header's top margin are read from the
 * first inflated row and then reused for all rows.
 */
package com.caldazo.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caldazo.R;
import com.caldazo.model.Game;
import com.caldazo.model.GameMapper;
import com.caldazo.model.GameOdds;
import com.caldazo.model.OddsFormat;
import com.caldazo.util.FlagUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class GameAdapter extends ArrayAdapter<Game>
{
	/**
	 * This is cast to `Activity` in `getView` to get a layout inflater, so it must be an
	 * `Activity`.
	 */
	private Context context;

	/**
	 * The row layout inflated for each new row; it must contain every view id that `getView` looks
	 * up.
	 */
	private int elementResource;
	/**
	 * Decided once at construction, so a later change to the odds format in the mapper state only
	 * takes effect for a newly built adapter.
	 */
	private boolean defaultOddsFormat = true;
	
	/**
	 * -1 means "not yet read". The first header row stores the layout's own top margin here, so it
	 * can be restored on a recycled view after a position-0 header has zeroed it.
	 */
	private int topMargin = -1;
	private SimpleDateFormat sdfTime;
	
	private int postpColor = 0;
	private int normalColor = 0;
	private int oddsColor = 0;
	private int liveColor = 0;
	private Animation animBlink;	

	/**
	 * Both typefaces stay null until the first `getView`, which derives them from the typeface of
	 * the result view.
	 */
	private Typeface boldFont = null;
	private Typeface normalFont = null;

	/**
	 * Caches the `findViewById` lookups so that a recycled row skips them.
	 */
	private static class ViewHolderItem {
	    LinearLayout flag;																// layout for country flag and tournament name
	    ImageView countryImage;															// image with the country flag
	    TextView league;																// name of the tournament, that is also above the games of it
		
	    RelativeLayout details;															// layout for game detais
	    
	    TextView home;																	// name of Home team
	    TextView away;																	// name of Away team
		
	    TextView result;																// the result (end or time)
	    TextView o1;																	// odd for 1
	    TextView oX;																	// odd for X (draw)
	    TextView o2;																	// odd for 2

	    TextView leftStatus;															// text for time at left (could be blinking)
	    TextView rightStatus;															// text at right (unused)
	    TextView leftBlink;																// text for blinking time at left
	}
	
	/**
	 * `textViewResourceId` is used as the whole row layout, not as a single text view. The colours
	 * are resolved through `ContextCompat` so they match the current theme resources.
	 */
	public GameAdapter(Context context, int textViewResourceId, List<Game> objects) 
	{
		super(context, textViewResourceId, objects);
		this.context = context;
		this.elementResource = textViewResourceId;
		this.sdfTime = new SimpleDateFormat("HH:mm", Locale.getDefault());
		
		this.postpColor = ContextCompat.getColor(context, R.color.game_postp);
		this.normalColor = ContextCompat.getColor(context, R.color.game_text);
		this.oddsColor = ContextCompat.getColor(context, R.color.game_odds);
		this.liveColor = ContextCompat.getColor(context, R.color.game_live);
		
		//animation for blink time
		this.animBlink = AnimationUtils.loadAnimation(context, R.anim.blink);
		
		//odds format
		this.defaultOddsFormat = GameMapper.getInstance().getState().getOddsFormat() == OddsFormat.getDefault();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolderItem holder;
		
	    // A new row is inflated against `parent` for its layout params but is not attached to it;
	    // the list view attaches it.
	    if (convertView == null) {
	    	LayoutInflater inflater = ((Activity)context).getLayoutInflater();
	        convertView = inflater.inflate(elementResource, parent, false);

	        holder = new ViewHolderItem();
	        holder.flag = convertView.findViewById(R.id.tournament);
	        holder.countryImage = convertView.findViewById(R.id.tournament_flag);
	        holder.league = convertView.findViewById(R.id.tournament_name);
	        
	        holder.details = convertView.findViewById(R.id.game_section);
	        holder.home = convertView.findViewById(R.id.home_team);
	        holder.away = convertView.findViewById(R.id.away_team);
	        
	        holder.result = convertView.findViewById(R.id.result);
	        holder.o1 = convertView.findViewById(R.id.home_odd);
	        holder.oX = convertView.findViewById(R.id.draw_odd);
	        holder.o2 = convertView.findViewById(R.id.away_odd);
	        
	        holder.leftStatus = convertView.findViewById(R.id.status_left);
	        holder.rightStatus = convertView.findViewById(R.id.status_right);
	        holder.leftBlink = convertView.findViewById(R.id.status_left_blink);
	        
	        // The holder is stored in the tag so that the recycled-row branch below can get it
	        // back without any lookups.
	        convertView.setTag(holder);
	    } else {
	        holder = (ViewHolderItem)convertView.getTag();
	    }
	    
	    //set the font for bold and normal 
        if (boldFont == null || normalFont == null)
        {
        	// Created only once, from whatever typeface the result view has in the layout, and
        	// then shared by every row.
        	boldFont = Typeface.create(holder.result.getTypeface(), Typeface.BOLD);
        	normalFont = Typeface.create(holder.result.getTypeface(), Typeface.NORMAL);
    	}
	    
	    Game game = getItem(position); 
		// A null game leaves the row exactly as it was, including any state left by the item it
		// showed before.
		if (game != null)
		{
			// Header row: the game section is hidden, so none of the game fields below are reset
			// here.
			if (game.isTournamentOnly())
			{
				holder.flag.setVisibility(View.VISIBLE);
				holder.details.setVisibility(View.GONE);
				FlagUtils.setCountryFlag(holder.countryImage, game.getCc());
				holder.league.setText(game.getTournament());
				//use topMargin to attach on the top of list elements, except if topmost (position=0)
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.flag.getLayoutParams();
				// The margin must be captured before it is overwritten. A header at position 0
				// gets a zero margin so it sits flush at the top of the list; every other header
				// gets the stored margin back.
				if (topMargin == -1) topMargin = params.topMargin;
				if (position == 0)
					params.setMargins(0, 0, 0, 0);
				else
					params.setMargins(0, topMargin, 0, 0);
				// The edited params are applied again so that the layout picks up the margin
				// change.
				holder.flag.setLayoutParams(params);
			}
			else
			{
				holder.flag.setVisibility(View.GONE);
				holder.details.setVisibility(View.VISIBLE);
				
				holder.home.setText(game.getHome());
				holder.away.setText(game.getAway());
				
				GameOdds godds = game.getOdds();
				// Uses the game's own odds when the default format is active or when the game has
				// no `GameOdds`, and uses the `GameOdds` values otherwise. The second argument
				// (-1, 0 or 1) places the dash left, centre or right when an odd is missing.
				if (defaultOddsFormat || godds == null)
				{
					holder.o1.setText(Utils.formatOdd(game.getOdd1(), -1));
					holder.oX.setText(Utils.formatOdd(game.getOddX(), 0));
					holder.o2.setText(Utils.formatOdd(game.getOdd2(), 1));
				}
				else
				{
					holder.o1.setText(Utils.formatOdd(godds.getOdd1(), -1));
					holder.oX.setText(Utils.formatOdd(godds.getOddX(), 0));
					holder.o2.setText(Utils.formatOdd(godds.getOdd2(), 1));
				}
				
				//get time in HH:MM format
				String time = sdfTime.format(game.getDate());
				
				//set normal font for all game names
				holder.home.setTypeface(normalFont);
				// Both names are reset to the normal font first, because the recycled row may
				// still show a previous winner in bold.
				holder.away.setTypeface(normalFont);
				
				// The checks run in this order: final result, then postponed, then live, then not
				// started. So a game that has both a result and live data shows the final result.
				if (game.hasResult())
				{
					//finished game if there is a final result
					holder.result.setText(game.getResult());
					holder.result.setTypeface(boldFont);
					// Every branch sets the result text size and padding, because the not-started
					// branch changes them to 12 sp and a top padding of 3.
					holder.result.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			        holder.result.setPadding(0, 0, 0, 0); //without paddings
					
			        //bold font for winning team
					if (game.isHomeWin())
						holder.home.setTypeface(boldFont);
					else if (game.isAwayWin())
						holder.away.setTypeface(boldFont);

					holder.home.setTextColor(normalColor);
					holder.away.setTextColor(normalColor);
					
					holder.result.setTextColor(normalColor);
					
					holder.o1.setTextColor(oddsColor);
					holder.oX.setTextColor(oddsColor);
					holder.o2.setTextColor(oddsColor);
					
					holder.leftStatus.setTextColor(oddsColor);
					// Clears any live status text left over from an earlier game.
					holder.leftStatus.setText("");
					
                    holder.leftBlink.setVisibility(View.INVISIBLE);
                    holder.leftBlink.setText("");
                    holder.leftBlink.setTextColor(oddsColor);
                    // The animation is stopped because the recycled row may still be blinking from
                    // a live game.
                    holder.leftBlink.clearAnimation();
				}
				else if (game.isPostponed())
				{
					//game in postponed status
					holder.result.setText(game.getResult());
					holder.result.setTypeface(boldFont);
					holder.result.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			        // A postponed game shows its result text in bold with the same layout as a
			        // finished one; only the colours differ.
			        holder.result.setPadding(0, 0, 0, 0); //without paddings
					
					// Every text in the row uses the postponed colour.
					holder.home.setTextColor(postpColor);
					holder.away.setTextColor(postpColor);
					
					holder.result.setTextColor(postpColor);
					
					holder.o1.setTextColor(postpColor);
					holder.oX.setTextColor(postpColor);
					holder.o2.setTextColor(postpColor);
					
					holder.leftStatus.setTextColor(postpColor);
					holder.leftStatus.setText("");
					
                    holder.leftBlink.setVisibility(View.INVISIBLE);
                    holder.leftBlink.setText("");
                    holder.leftBlink.setTextColor(postpColor);
                    holder.leftBlink.clearAnimation();
				}
				else if (game.hasLive())
				{
					//game in live status: partial or current result
					holder.result.setText(game.getResultLive());
					// The live score is shown in the normal font and the live colour, unlike the
					// bold final result.
					holder.result.setTypeface(normalFont);
					holder.result.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			        holder.result.setPadding(0, 0, 0, 0); //without paddings
			        
					holder.home.setTextColor(normalColor);
					holder.away.setTextColor(normalColor);
					
					holder.result.setTextColor(liveColor);
					
					holder.o1.setTextColor(oddsColor);
					holder.oX.setTextColor(oddsColor);
					holder.o2.setTextColor(oddsColor);
					
					holder.leftStatus.setTextColor(liveColor);
					// The live status text comes from the game; the blink view next to it is shown
					// for every live game.
					holder.leftStatus.setText(game.getStatusLive());
					
                    holder.leftBlink.setVisibility(View.VISIBLE);
                    holder.leftBlink.setTextColor(liveColor);
                    if (game.isInProgress())
                    {
                    	//set blink style and start animation
                    	holder.leftBlink.setText("'");
                    	// The single shared `animBlink` instance drives every row that is in
                    	// progress.
                    	holder.leftBlink.startAnimation(animBlink);
                    }
                    else //not in progress -> no blinking
                    {
                    	//stop animation and clear blinking item 
                    	holder.leftBlink.setText("");
                    	// A live game that is not in progress keeps the blink view visible but
                    	// empty and still.
                    	holder.leftBlink.clearAnimation();
                    }
				}
				else
				{
					//game in normal status: show the start time as result
					holder.result.setText(time);
					holder.result.setTypeface(normalFont);
					holder.result.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			        // `setPadding` takes pixels, so this is a top padding of 3 px next to the
			        // smaller 12 sp start time.
			        holder.result.setPadding(0, 3, 0, 0); //top padding = 3
			        
					holder.home.setTextColor(normalColor);
					holder.away.setTextColor(normalColor);
					
					holder.result.setTextColor(oddsColor);
					
					holder.o1.setTextColor(oddsColor);
					holder.oX.setTextColor(oddsColor);
					holder.o2.setTextColor(oddsColor);
					
					holder.leftStatus.setTextColor(oddsColor);
					holder.leftStatus.setText("");
					
                    holder.leftBlink.setVisibility(View.INVISIBLE);
                    holder.leftBlink.setText("");
                    holder.leftBlink.setTextColor(oddsColor);
                    holder.leftBlink.clearAnimation();
				}
			}
		}

	    // The same view is returned whether it was just inflated or recycled.
	    return convertView;	    
	}

}
