/*
 * Layer that lays out a two-column grid of category buttons and, when one is tapped, picks a
 * random line from the matching asset file as the next word. update rebuilds the Category list
 * from CATEGORIES, doTouch finds the button that was hit and hands it to handle, and getWord then
 * gives the chosen word to the caller. FILES and CATEGORIES are parallel arrays: index i of one
 * names the asset read for index i of the other.
 */
package com.dranenia.hangman;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Categories extends AbstractLayer {
	
	private static final String[] FILES = { "wordlist.txt", "celebs.txt", 
											"food.txt", "geography.txt", 
											"names.txt", "politics.txt", 
											"italien.txt", "japan.txt",
										    "frankrike.txt", "spanien.txt", 
										    "tyskland.txt", "sverige.txt", 
										    "portuguese.txt", "french.txt" };

	private static final String[] CATEGORIES = { "Mixed words", "Celebrities", 
											"Food", "Geography", 
											"Names", "Politics", 
											"Italian", "Japanese",
											"French", "Spanish", 
											"German", "Swedish", 
											"Portuguese", "French"};

	private String word = "";

	private final Context context;
	
	private final ArrayList<Category> categories = new ArrayList<Category>();
	
	private float boxSize = 0f;
	
	public String getWord() {
		return word;
	}
	
	public Categories(Context context) {
		this.context = context;
	}

	@Override
	protected void doDraw(Canvas c, float width, float height) {
		for (Category category : categories) {
			category.draw(c, width, height);
		}
	}

	@Override
	protected boolean doTouch(float x, float y, float width, float height) {
		for (Category category : categories) {
			if (category.touch(x, y)) {
				handle(category);
				return true;
			}
		}
		return false;
	}

	@Override
	public void update(float width, float height) {
		// Rows needed for two buttons per row, rounded up; 14 entries give 7 rows.
		int n = CATEGORIES.length / 2 + CATEGORIES.length % 2;

		boxSize = width / n;
		
		categories.clear();
		
		float x = width * 0.4f;
		// The height is split into twice the row count, so each button is h tall and rows start
		// 1.8h apart; with 7 rows the last one ends at 12.8h of 14h.
		float h = height / (n*2);
		
		float y = h;
		// Each step reads entries i and i+1 and places the left button at 5% and the right one at
		// 55% of the width, each 40% wide; the array length has to stay even for i+1 to exist.
		for (int i = 0; i < CATEGORIES.length; i+=2,y+=1.8f*h) {
			
			categories.add(new Category(CATEGORIES[i], 
					width * 0.05f, 
					y, 
					x,
					h));
			
			categories.add(new Category(CATEGORIES[i+1], 
					width * 0.55f, 
					y, 
					x,
					h));
	
		}
	}
	
	/**
	 * categories was filled in CATEGORIES order, so the list position of the tapped object is its
	 * FILES index; matching is by identity, so the two entries labelled French still map to
	 * different files.
	 */
	private void handle(Category category) {
		for (int i = 0; i < CATEGORIES.length; i++) {
			if (categories.get(i) == category) {
				word = readWord(FILES[i]);
			}
		}	
	}
	
	@NonNull
	private String readWord(String file) {
		// Two passes over the asset: the first counts lines and the second skips to a random one.
		// If the first open fails, the method returns an empty word.
		int count = 0;
		BufferedReader reader = null;
		
		try {
			reader = new BufferedReader(new InputStreamReader(context.getAssets().open(file)));	
	        while (reader.readLine() != null) {
	        	count++;
	        }
		} catch (IOException e) {
			return "";
		} finally {
			if (reader != null) {
				try { reader.close(); } catch (IOException e) {}
			}
		}
		
		// Picks a line number from 1 to count. With 10 lines and Math.random() at 0.35 this gives
		// 3, so two lines are skipped and the third is returned trimmed.
		count = (int) (count * Math.random()) + 1;

		try {
			reader = new BufferedReader(new InputStreamReader(context.getAssets().open(file)));
			for (int i = 1; i < count; i++) {
				reader.readLine();
			}
			
			return reader.readLine().trim();
		} catch (IOException e) {
			
		} finally {
			if (reader != null) {
				try { reader.close(); } catch (IOException e) {}
			}
		}
		return "";
	}
	
}
