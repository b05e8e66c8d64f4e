/*
 * Streams an XML document of game entries into a list of OfflineGame objects using a pull parser.
 * Events are handled in order: the document start creates the list, a game start tag opens a new
 * game, each known child tag fills one field from its text, and the game end tag appends the
 * finished game. Tags that match no field are skipped, which leaves that field at its default.
 */
package com.zentator.magicemu.util;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;

import com.zentator.magicemu.entity.OfflineGame;

import org.xmlpull.v1.XmlPullParser;

public class GameXmlParser {
    /**
     * Builds one OfflineGame per <game> element. Returns null if parsing fails, including on a
     * non-numeric imageNumber or releaseNumber.
     */
    public static ArrayList<OfflineGame> parseGames(InputStream xml) {
        // Stays null until START_DOCUMENT arrives, which the pull parser reports first.
        ArrayList<OfflineGame> games = null;
        // Non-null only between a game start tag and its end tag, so child tags seen outside a
        // game are ignored.
        OfflineGame currentGame = null;
        XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
        try {
            parser.setInput(xml, "UTF-8"); // 设置输入流 并指明编码方式
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:

                        games = new ArrayList<OfflineGame>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        // The game tag is matched ignoring case, but the field tags below must
                        // match case exactly, so <Title> is skipped. A second game start before
                        // the first one ends discards the unfinished game.
                        if (name.equalsIgnoreCase("game")) {
                            currentGame = new OfflineGame();
                        } else if (currentGame != null) {
                            if (name.equals("imageNumber")) {
                                // nextText reads the text and leaves the parser on this element's
                                // end tag, and the switch ignores that END_TAG. An element that
                                // holds child tags makes nextText throw.
                                currentGame.imageNumber = Integer.parseInt(parser
                                        .nextText());
                            } else if (name.equals("releaseNumber")) {
                                currentGame.releaseNumber = Integer.parseInt
                                        (parser.nextText());
                            } else if (name.equals("title")) {
                                currentGame.title = parser.nextText();
                            } else if (name.equals("saveType")) {
                                currentGame.saveType = parser.nextText();
                            } else if (name.equals("romSize")) {
                                currentGame.romSize = parser.nextText();
                            } else if (name.equals("publisher")) {
                                currentGame.publisher = parser.nextText();
                            } else if (name.equals("language")) {
                                currentGame.language = parser.nextText();
                            } else if (name.equals("titleCN")) {
                                currentGame.titleCN = parser.nextText();
                            } else if (name.equals("country")) {
                                currentGame.country = parser.nextText();
                            } else if (name.equals("catagory")) {
                                currentGame.catagory = parser.nextText();
                            } else if (name.equals("lang")) {
                                currentGame.lang = parser.nextText();
                            }else if (name.equals("romID")) {
                                currentGame.romID = parser.nextText();
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // The null check stops a stray end tag from adding a game twice; for
                        // example, <game><title>A</title></game> yields one game titled A.
                        if (parser.getName().equalsIgnoreCase("game")
                                && currentGame != null) {
                            games.add(currentGame);
                            currentGame = null;
                        }
                        break;
                }
                eventType = parser.next();
            }
            xml.close();
        } catch (Exception e) {
            games = null;
            e.printStackTrace();
        }
        return games;
    }
}
