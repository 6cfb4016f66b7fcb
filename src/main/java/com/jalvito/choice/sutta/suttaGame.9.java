package com.jalvito.choice.sutta;

import android.content.Context;
import android.graphics.Bitmap;

import org.json.JSONException;

public class suttaGame {
    Context mContext;

    int gal_count;

    int user_item[] = new int[6];
    int user_gallery_count;
    int[] user_gallery_list_id = new int[100];
    int[] user_gallery_list_state = new int[100];
    String[] user_gallery_name = new String[100];
    int user_dealer_count;
    int[] user_dealer_list_id = new int[100];
    int[] user_dealer_list_state = new int[100];
    int[] user_dealer_list_price = new int[100];
    String[] user_dealer_name = new String[100];
    String[] user_dealer_g_url = new String[100];
    String[] user_dealer_d_url = new String[100];
    String[] user_dealer_chargecode = new String[100];
    boolean fullmode;
    static long user_money;
    int main_status;
    boolean touchScreen_press = false;
    int indexTouch;
    int popup_idx;
    int buy_item_id;
    int tmp_start_page = 0;
    int tmp_end_page = 0;
    Bitmap[] arrow = null;
    Bitmap main_back;
    Bitmap[] popup_img = null;
    Bitmap[] dealicon_img = null;
    Bitmap[] shop_ui = null;
    Bitmap[] itemicon_ui = null;
    int nwScreen;

    int data_downloading;

    void shop_main_draw(int menu) {
        int shop_y = 0;
        if (menu == 0) {
            gameGraphics.drawImage(main_back, 0, 0);
        } else {
            shop_y = -20;
        }

        gameGraphics.drawImage(shop_ui[0], 23, 100 + shop_y);
        gameGraphics.drawImage(shop_ui[17], 145, 54 + shop_y);
        gameGraphics.drawImage(shop_ui[2], 38, 117 + shop_y);
        gameGraphics.drawImage(shop_ui[1], 38, 205 + shop_y);

        if (main_status == 0) {
            gameGraphics.drawImage(shop_ui[3], 46, 132 + shop_y);
        } else {
            gameGraphics.drawImage(shop_ui[4], 46, 132 + shop_y);
        }

        if (main_status == 1) {
            gameGraphics.drawImage(shop_ui[5], 176, 132 + shop_y);
        } else {
            gameGraphics.drawImage(shop_ui[6], 176, 132 + shop_y);
        }

        if (main_status == 2) {
            gameGraphics.drawImage(shop_ui[7], 306, 132 + shop_y);
        } else {
            gameGraphics.drawImage(shop_ui[8], 306, 132 + shop_y);
        }

        // Dealer list refresh: first frame shows the notice, next frame fetches the list
        if (data_downloading == 1) {
            if (popup_idx == 0) {
                gameGraphics.setColor(0, 0, 0);
                gameGraphics.drawText(26, "\ub370\uc774\ud130 \uccb4\ud06c\uc911..", nwScreen / 2, 320, 1);
                popup_idx = 1;

                tmp_start_page = 0;
                tmp_end_page = 0;
                return;
            } else if (popup_idx == 1) {
                int aa = sutta.connect("http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_LIST&gameidx=9&itemidx=2");

                if (aa == 1) {
                    popup_idx = 2;
                    gal_count = 0;
                    tmp_start_page = 0;

                    for (int i = 0; i < sutta.valArray.length(); i++) {
                        try {
                            if ("RESULT_COUNT".equals(sutta.nameArray.getString(i))) {
                                gal_count = Integer.valueOf(sutta.valArray.getString(i));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    String[] gal_item_name = new String[100];
                    String[] gal_item_price = new String[100];
                    String[] gal_item_url1 = new String[100];
                    String[] gal_item_url2 = new String[100];
                    String[] gal_item_g_durl = new String[100];
                    String[] gal_item_d_durl = new String[100];
                    String[] gal_item_dtype = new String[100];
                    String[] gal_item_id = new String[100];
                    String[] gal_chargecode = new String[100];

                    for (int j = 0; j < gal_count; j++) {
                        for (int i = 0; i < sutta.fieldNameArray[j].length(); i++) {
                            try {
                                if ("idx".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_item_id[j] = sutta.fieldValArray[j].getString(i);
                                } else if ("itemname".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_item_name[j] = sutta.fieldValArray[j].getString(i);
                                } else if ("price".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_item_price[j] = sutta.fieldValArray[j].getString(i);
                                } else if ("url1".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_item_url1[j] = sutta.fieldValArray[j].getString(i);
                                } else if ("url2".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_item_url2[j] = sutta.fieldValArray[j].getString(i);
                                } else if ("url3".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_item_g_durl[j] = sutta.fieldValArray[j].getString(i);
                                } else if ("url4".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_item_d_durl[j] = sutta.fieldValArray[j].getString(i);
                                } else if ("itemidx1".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_item_dtype[j] = sutta.fieldValArray[j].getString(i);
                                } else if ("chargecode".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_chargecode[j] = sutta.fieldValArray[j].getString(i);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Merge the server list into the stored dealer list
                    for (int j = 0; j < gal_count; j++) {
                        for (int i = 0; i <= user_dealer_count; i++) {
                            if (user_dealer_list_id[i] == Integer.valueOf(gal_item_id[j])) {
                                if (user_dealer_list_state[i] == 1) {
                                    user_dealer_name[i] = gal_item_name[j];
                                    user_dealer_d_url[i] = gal_item_d_durl[j];
                                    user_dealer_g_url[i] = gal_item_g_durl[j];
                                    user_dealer_chargecode[i] = gal_chargecode[j];
                                } else if (user_dealer_list_state[i] == 3) {
                                    fileDownLoad(gal_item_url1[j], "deal_sum_on.jpg", user_dealer_list_id[i]);
                                    fileDownLoad(gal_item_url2[j], "deal_sum_off.jpg", user_dealer_list_id[i]);
                                    user_dealer_list_state[i] = 2;
                                } else if (user_dealer_list_state[i] == 0) {
                                    user_dealer_name[i] = gal_item_name[j];
                                    user_dealer_d_url[i] = gal_item_d_durl[j];
                                    user_dealer_g_url[i] = gal_item_g_durl[j];
                                    user_dealer_list_price[i] = Integer.valueOf(gal_item_price[j]);
                                    user_dealer_chargecode[i] = gal_chargecode[j];
                                    fileDownLoad(gal_item_url1[j], "deal_sum_on.jpg", user_dealer_list_id[i]);
                                    fileDownLoad(gal_item_url2[j], "deal_sum_off.jpg", user_dealer_list_id[i]);
                                    user_dealer_list_state[i] = 1;
                                }

                                break;

                            } else {
                                if (i == user_dealer_count) {
                                    user_dealer_list_id[user_dealer_count] = Integer.valueOf(gal_item_id[j]);
                                    user_dealer_name[user_dealer_count] = gal_item_name[j];
                                    user_dealer_d_url[user_dealer_count] = gal_item_d_durl[j];
                                    user_dealer_g_url[user_dealer_count] = gal_item_g_durl[j];
                                    user_dealer_chargecode[user_dealer_count] = gal_chargecode[j];
                                    user_dealer_list_price[user_dealer_count] = Integer.valueOf(gal_item_price[j]);

                                    fileDownLoad(gal_item_url1[j], "deal_sum_on.jpg", user_dealer_list_id[user_dealer_count]);
                                    fileDownLoad(gal_item_url2[j], "deal_sum_off.jpg", user_dealer_list_id[user_dealer_count]);
                                    user_dealer_list_state[user_dealer_count] = 1;

                                    user_dealer_count++;
                                    break;
                                }
                            }

                        }

                    }

                    savedata(mContext);
                    tmp_end_page = user_dealer_count / 9;
                    if (user_dealer_count % 9 != 0) {
                        tmp_end_page = tmp_end_page + 1;
                    }

                    data_downloading = 2;
                    popup_idx = 0;
                } else {
                    data_downloading = 2;
                    popup_idx = 0;
                }
            }

        }

        // Item shop
        if (main_status == 0) {
            for (int j = 0; j < 3; j++) {
                for (int i = 0; i < 2; i++) {
                    if ((i * 3 + j) < 6) {

                        if (indexTouch - 1 == (i * 3 + j)) {
                            gameGraphics.drawImage(itemicon_ui[6 + i * 3 + j], 58 + 134 * j - 12 + 12, 236 - 7 + 141 * i + 8 + shop_y - 15);
                        } else {
                            gameGraphics.drawImage(itemicon_ui[i * 3 + j], 58 + 134 * j - 12 + 12, 236 - 7 + 141 * i + 8 + shop_y - 15);
                        }

                        gameGraphics.drawImage(itemicon_ui[12], 58 + 134 * j - 12, 236 - 7 + 141 * i + shop_y - 15);

                        gameGraphics.setColor(255, 255, 255);
                        gameGraphics.drawText(20, "+5", 58 + 134 * j - 12 + 18, 236 - 7 + 7 + 141 * i + shop_y - 15, 1);
                        gameGraphics.setColor(0, 0, 0);
                        if ((i * 3 + j) == 0) {
                            gameGraphics.drawText(20, "\ud328 \ubaa8\ub450 \uad50\ud658", 58 + 134 * j - 12 + 12 + 50, 236 - 7 + 141 * i + 109 - 13 + shop_y - 15, 1);
                        }

                        if ((i * 3 + j) == 1) {
                            gameGraphics.drawText(20, "\ud328 \ud55c\uc7a5 \uad50\ud658", 58 + 134 * j - 12 + 12 + 50, 236 - 7 + 141 * i + 109 - 13 + shop_y - 15, 1);
                        }

                        if ((i * 3 + j) == 2) {
                            gameGraphics.drawText(20, "\uacf1\ube7c\uae30", 58 + 134 * j - 12 + 12 + 50, 236 - 7 + 141 * i + 109 - 13 + shop_y - 15, 1);
                        }

                        if ((i * 3 + j) == 3) {
                            gameGraphics.drawText(20, "\ub098\uac00\ub9ac", 58 + 134 * j - 12 + 12 + 50, 236 - 7 + 141 * i + 109 - 13 + shop_y - 15, 1);
                        }

                        if ((i * 3 + j) == 4) {
                            gameGraphics.drawText(20, "\ub4e4\ucdb0\ubcf4\uae30", 58 + 134 * j - 12 + 12 + 50, 236 - 7 + 141 * i + 109 - 13 + shop_y - 15, 1);
                        }

                        if ((i * 3 + j) == 5) {
                            gameGraphics.drawText(20, "\ubcf4\ud5d8", 58 + 134 * j - 12 + 12 + 50, 236 - 7 + 141 * i + 109 - 13 + shop_y - 15, 1);
                        }
                    }
                }
            }

            if (indexTouch - 1 == 7) {
                gameGraphics.drawImage(itemicon_ui[15], 58, 519 - 15 - 15 + shop_y);
            } else {
                gameGraphics.drawImage(itemicon_ui[14], 58, 519 - 15 - 15 + shop_y);
            }

            if (popup_idx >= 1 && popup_idx <= 23) {

                if (popup_idx < 13) {
                    gameGraphics.drawImage(shop_ui[18], 39, 80 + shop_y);
                    gameGraphics.drawImage(shop_ui[19], 173, 102 + shop_y);

                    if (buy_item_id != 23 && buy_item_id != 24) {
                        gameGraphics.drawImage(itemicon_ui[buy_item_id - 16], 57, 98 + shop_y);
                    } else {
                        gameGraphics.drawImage(itemicon_ui[14], 57, 98 + shop_y);
                    }
                    gameGraphics.drawImage(shop_ui[20], 64, 195 + shop_y);
                    gameGraphics.drawImage(shop_ui[20], 64, 297 + shop_y);

                    if (buy_item_id != 23 && buy_item_id != 24) {
                        gameGraphics.drawImage(shop_ui[20], 64, 399 + shop_y);
                    }

                    if (buy_item_id != 23 && buy_item_id != 24) {
                        gameGraphics.drawImage(shop_ui[22], 80, 202 + shop_y);
                        gameGraphics.drawImage(shop_ui[23], 80, 304 + shop_y);
                        gameGraphics.drawImage(shop_ui[22], 80, 406 + shop_y);
                    } else {
                        gameGraphics.drawImage(shop_ui[30], 80, 202 + shop_y);
                        gameGraphics.drawImage(shop_ui[31], 80, 304 + shop_y);
                    }

                    gameGraphics.drawImage(shop_ui[21], 200, 227 + shop_y);
                    gameGraphics.drawImage(shop_ui[21], 200, 329 + shop_y);

                    if (buy_item_id != 23 && buy_item_id != 24) {
                        gameGraphics.drawImage(shop_ui[24], 200, 431 + shop_y);
                    }

                    gameGraphics.drawImage(shop_ui[29], 384, 85 + shop_y);
                }

                gameGraphics.setColor(255, 255, 0);
                if (buy_item_id == 16) {
                    gameGraphics.drawText(20, "[\ud328 \ubaa8\ub450 \uad50\ud658]", 183, 107 + shop_y, 0);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText(18, "\ud604\uc7ac \ub4e4\uace0 \uc788\ub294 \ud328\ub97c \uae30\ub9ac \ud328", 183, 137 + shop_y, 0);
                    gameGraphics.drawText(18, "\uc5d0\uc11c \ubaa8\ub450 \uad50\uccb4\ud55c\ub2e4.", 183, 157 + shop_y, 0);
                    gameGraphics.drawText(24, "990\uc6d0", 250, 227 + shop_y, 0);
                    gameGraphics.drawText(24, "4,950\uc6d0", 250, 329 + shop_y, 0);
                    gameGraphics.drawText(24, "99,000,000", 250, 431 + shop_y, 0);
                } else if (buy_item_id == 17) {
                    gameGraphics.drawText(20, "[\ud328 \ud55c\uc7a5 \uad50\ud658]", 183, 107 + shop_y, 0);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText(18, "\ud604\uc7ac \ub4e4\uace0 \uc788\ub294 \ud328\uc911  \ub9c8\uc9c0\ub9c9", 183, 137 + shop_y, 0);
                    gameGraphics.drawText(18, "\ud328\ub97c \ub79c\ub364\ud558\uac8c \uad50\uccb4\ud55c\ub2e4.", 183, 157 + shop_y, 0);
                    gameGraphics.drawText(24, "990\uc6d0", 250, 227 + shop_y, 0);
                    gameGraphics.drawText(24, "4,950\uc6d0", 250, 329 + shop_y, 0);
                    gameGraphics.drawText(24, "99,000,000", 250, 431 + shop_y, 0);
                } else if (buy_item_id == 18) {
                    gameGraphics.drawText(20, "[\uacf1\ube7c\uae30]", 183, 107 + shop_y, 0);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText(18, "\uc2b9\ub9ac\uc2dc \ubc1b\ub294 \uae08\uc561\uc744  x2\ub85c \ubc1b", 183, 137 + shop_y, 0);
                    gameGraphics.drawText(18, "\ub294\ub2e4.", 183, 157 + shop_y, 0);
                    gameGraphics.drawText(24, "990\uc6d0", 250, 227 + shop_y, 0);
                    gameGraphics.drawText(24, "4,950\uc6d0", 250, 329 + shop_y, 0);
                    gameGraphics.drawText(24, "99,000,000", 250, 431 + shop_y, 0);
                } else if (buy_item_id == 19) {
                    gameGraphics.drawText(20, "[\ub098\uac00\ub9ac]", 183, 107 + shop_y, 0);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText(18, "\ud604\uc7ac \uc9c4\ud589\uc911\uc778 \uac8c\uc784\uc744 \uc911\uc9c0", 183, 137 + shop_y, 0);
                    gameGraphics.drawText(18, "\uc2dc\ud0a4\uace0 \uc0c8\ub85c\uc6b4 \uac8c\uc784 \uc2dc\uc791.", 183, 157 + shop_y, 0);
                    gameGraphics.drawText(24, "990\uc6d0", 250, 227 + shop_y, 0);
                    gameGraphics.drawText(24, "4,950\uc6d0", 250, 329 + shop_y, 0);
                    gameGraphics.drawText(24, "99,000,000", 250, 431 + shop_y, 0);
                } else if (buy_item_id == 20) {
                    gameGraphics.drawText(20, "[\ub4e4\ucdb0\ubcf4\uae30]", 183, 107 + shop_y, 0);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText(18, "\ubaa8\ub4e0 \uc720\uc800\uc758 \uccab\ubc88\uc9f8 \ud328\ub97c \ub4e4", 183, 137 + shop_y, 0);
                    gameGraphics.drawText(18, "\ucdb0\ubcf8\ub2e4.", 183, 157 + shop_y, 0);
                    gameGraphics.drawText(24, "990\uc6d0", 250, 227 + shop_y, 0);
                    gameGraphics.drawText(24, "4,950\uc6d0", 250, 329 + shop_y, 0);
                    gameGraphics.drawText(24, "99,000,000", 250, 431 + shop_y, 0);
                } else if (buy_item_id == 21) {
                    gameGraphics.drawText(20, "[\ubcf4\ud5d8]", 183, 107 + shop_y, 0);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText(18, "\uc544\uc774\ud15c \uc0ac\uc6a9 \ud6c4 \ud328\ubc30\uc2dc \uc783\uc740", 183, 137 + shop_y, 0);
                    gameGraphics.drawText(18, "\uae08\uc561\uc758 100% \ub3cc\ub824 \ubc1b\ub294\ub2e4.", 183, 157 + shop_y, 0);
                    gameGraphics.drawText(24, "1,650", 250, 227 + shop_y, 0);
                    gameGraphics.drawText(24, "8,250\uc6d0", 250, 329 + shop_y, 0);
                    gameGraphics.drawText(24, "99,000,000", 250, 431 + shop_y, 0);
                } else if (buy_item_id == 23 || buy_item_id == 24) {
                    gameGraphics.drawText(20, "[\uc804\uccb4]", 183, 107 + shop_y, 0);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText(18, "\uc804\uccb4 \uc544\uc774\ud15c\uc744 \uc544\ub798\uc758 \uc218\ub7c9", 183, 137 + shop_y, 0);
                    gameGraphics.drawText(18, "\ub9cc\ud07c \ubaa8\ub450 \uad6c\ub9e4\ud55c\ub2e4.", 183, 157 + shop_y, 0);
                    gameGraphics.drawText(24, "29,700\uc6d0", 250, 227 + shop_y, 0);
                    gameGraphics.drawText(24, "39,600\uc6d0", 250, 329 + shop_y, 0);

                }

                if (popup_idx == 2) {
                    gameGraphics.drawImage(popup_img[14], 90, 314 + shop_y);

                    if (touchScreen_press && indexTouch == 0) {
                        gameGraphics.drawImage(popup_img[24], 180, 440 + shop_y);
                    } else {
                        gameGraphics.drawImage(popup_img[23], 180, 440 + shop_y);
                    }
                    gameGraphics.setColor(0, 0, 0);

                    switch (buy_item_id) {
                        case 16:
                            gameGraphics.drawText(26, "\ud328 \ubaa8\ub450 \uad50\ud658\uc744 \uad6c\ub9e4", 240, 354 + shop_y, 1);
                            gameGraphics.drawText(26, "\ud558\uc600\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                            break;
                        case 17:
                            gameGraphics.drawText(26, "\ud328 \ud55c\uc7a5 \uad50\ud658\uc744 \uad6c\ub9e4", 240, 354 + shop_y, 1);
                            gameGraphics.drawText(26, "\ud558\uc600\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                            break;
                        case 18:
                            gameGraphics.drawText(26, "\uacf1\ube7c\uae30\ub97c \uad6c\ub9e4\ud558\uc600", 240, 354 + shop_y, 1);
                            gameGraphics.drawText(26, "\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                            break;
                        case 19:
                            gameGraphics.drawText(26, "\ub098\uac00\ub9ac\ub97c \uad6c\ub9e4\ud558\uc600", 240, 354 + shop_y, 1);
                            gameGraphics.drawText(26, "\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                            break;
                        case 20:
                            gameGraphics.drawText(26, "\ub4e4\ucdb0\ubcf4\uae30\ub97c \uad6c\ub9e4\ud558", 240, 354 + shop_y, 1);
                            gameGraphics.drawText(26, "\uc600\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                            break;
                        case 21:
                            gameGraphics.drawText(26, "\ubcf4\ud5d8\uc744 \uad6c\ub9e4\ud558\uc600\uc2b5", 240, 354 + shop_y, 1);
                            gameGraphics.drawText(26, "\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                            break;
                        case 23:
                            gameGraphics.drawText(26, "\uc804\uccb4 \uc544\uc774\ud15c +500\uac1c", 240, 354 + shop_y, 1);
                            gameGraphics.drawText(26, "\ub97c \uad6c\ub9e4\ud558\uc600\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                            break;
                        case 24:
                            gameGraphics.drawText(26, "\uc804\uccb4 \uc544\uc774\ud15c +1,000\uac1c", 240, 354 + shop_y, 1);
                            gameGraphics.drawText(26, "\ub97c \uad6c\ub9e4\ud558\uc600\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                        default:
                            break;
                    }

                }
                if (popup_idx == 3) {
                    gameGraphics.drawImage(popup_img[14], 90, 314 + shop_y);

                    if (touchScreen_press && indexTouch == 0) {
                        gameGraphics.drawImage(popup_img[24], 180, 440 + shop_y);
                    } else {
                        gameGraphics.drawImage(popup_img[23], 180, 440 + shop_y);
                    }
                    gameGraphics.setColor(0, 0, 0);
                    gameGraphics.drawText(26, "\ubcf4\uc720\ud55c \uac8c\uc784\uba38\ub2c8\uac00", 240, 354 + shop_y, 1);
                    gameGraphics.drawText(26, "\ubd80\uc871\ud569\ub2c8\ub2e4. ", 240, 384 + shop_y, 1);
                } else if (popup_idx == 8) {
                    gameGraphics.drawImage(popup_img[14], 90, 314 + shop_y);

                    if (touchScreen_press && indexTouch == 0) {
                        gameGraphics.drawImage(popup_img[24], 180, 440 + shop_y);
                    } else {
                        gameGraphics.drawImage(popup_img[23], 180, 440 + shop_y);
                    }
                    gameGraphics.setColor(0, 0, 0);
                    gameGraphics.drawText(20, "\ub124\ud2b8\uc6cc\ud06c \ubb38\uc81c\ub85c", 240, 354 + shop_y, 1);
                    gameGraphics.drawText(20, "\uad6c\ub9e4\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                } else if (popup_idx == 9) {
                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

                    gameGraphics.drawText(26, "\uad6c\ub9e4\uc911..", 240, 320 + shop_y, 1);
                    popup_idx = 18;
                } else if (popup_idx == 10) {
                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

                    gameGraphics.drawText(26, "\uad6c\ub9e4\uc911..", 240, 320 + shop_y, 1);
                    popup_idx = 19;
                } else if (popup_idx == 18) {
                    user_item[buy_item_id - 16] = user_item[buy_item_id - 16] + 5;
                    savedata(mContext);
                    popup_idx = 2;
                    String ulrs = "";

                    if (buy_item_id == 16) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=1&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ud328\ubaa8\ub450x5&amount=1&price=990";
                    } else if (buy_item_id == 17) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=3&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ud328\uc77c\ubd80x5&amount=1&price=990";
                    } else if (buy_item_id == 18) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=5&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\uacf1\ubc30\uae30x5&amount=1&price=990";

                    } else if (buy_item_id == 19) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=7&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ub098\uac00\ub9acx5&amount=1&price=990";
                    } else if (buy_item_id == 20) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=9&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ub4e4\ucdb0\ubcf4\uae30x5&amount=1&price=990";
                    } else {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=11&udid=" + sutta.udid
                                + "&gamename=\uc12f\ub2e4&nickname=" + sutta.UserNickName + "&itemname=\ubcf4\ud5d8x5&amount=1&price=1650";
                    }
                    sutta.connect(ulrs);

                } else if (popup_idx == 19) {
                    popup_idx = 2;
                    if (buy_item_id <= 21) {
                        user_item[buy_item_id - 16] = user_item[buy_item_id - 16] + 50;
                    } else if (buy_item_id == 23) {
                        for (int i = 0; i < 5; i++) {
                            user_item[i] = user_item[i] + 50;
                        }
                        user_item[5] = user_item[5] + 50 * 5;
                    } else if (buy_item_id == 24) {
                        for (int i = 0; i < 5; i++) {
                            user_item[i] = user_item[i] + 100;
                        }
                        user_item[5] = user_item[5] + 100 * 5;
                    }

                    savedata(mContext);

                    String ulrs = "";
                    if (buy_item_id == 16) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=2&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ud328\ubaa8\ub450x50&amount=1&price=4950";
                    } else if (buy_item_id == 17) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=4&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ud328\uc77c\ubd80x50&amount=1&price=4950";
                    } else if (buy_item_id == 18) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=6&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\uacf1\ubc30\uae30x50&amount=1&price=4950";

                    } else if (buy_item_id == 19) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=8&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ub098\uac00\ub9acx50&amount=1&price=4950";
                    } else if (buy_item_id == 20) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=10&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ub4e4\ucdb0\ubcf4\uae30x50&amount=1&price=4950";
                    } else if (buy_item_id == 21) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=12&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ubcf4\ud5d8x50&amount=1&price=8250";
                    } else if (buy_item_id == 23) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=13&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\uc804\uccb4x500&amount=1&price=29700";
                    } else {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=14&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\uc804\uccb4x1000&amount=1&price=39600";
                    }

                    sutta.connect(ulrs);

                } else if (popup_idx == 20) { // paid with game money

                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

                    gameGraphics.drawText(26, "\uad6c\ub9e4\uc911..", 240, 320 + shop_y, 1);
                    popup_idx = 22;
                    System.out.println("item buy-point 990000!! -" + 0);

                } else if (popup_idx == 21) { // paid with game money

                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

                    gameGraphics.drawText(26, "\uad6c\ub9e4\uc911..", 240, 320 + shop_y, 1);
                    popup_idx = 23;
                    System.out.println("item buy-point 7900000!! -" + 0);
                } else if (popup_idx == 22) { // paid with game money

                    user_item[buy_item_id - 16] = user_item[buy_item_id - 16] + 5;
                    user_money = user_money - 99000;
                    savedata(mContext);
                    popup_idx = 2;

                    String ulrs = "";
                    if (buy_item_id == 16) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=1&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ud328\ubaa8\ub450x5&amount=1&price=99000000";
                    } else if (buy_item_id == 17) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=3&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ud328\uc77c\ubd80x5&amount=1&price=99000000";
                    } else if (buy_item_id == 18) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=5&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\uacf1\ubc30\uae30x5&amount=1&price=99000000";

                    } else if (buy_item_id == 19) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=7&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ub098\uac00\ub9acx5&amount=1&price=99000000";
                    } else if (buy_item_id == 20) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=9&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ub4e4\ucdb0\ubcf4\uae30x5&amount=1&price=99000000";
                    } else {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=11&udid=" + sutta.udid
                                + "&gamename=\uc12f\ub2e4&nickname=" + sutta.UserNickName + "&itemname=\ubcf4\ud5d8x5&amount=1&price=99000000";
                    }

                    sutta.connect(ulrs);

                    System.out.println("item buy-point 990000!! -" + 0);
                } else if (popup_idx == 23) { // paid with game money
                    popup_idx = 2;
                    user_item[buy_item_id - 16] = user_item[buy_item_id - 16] + 50;
                    user_money = user_money - 7900;
                    savedata(mContext);
                    String ulrs = "";

                    if (buy_item_id == 16) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=2&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ud328\ubaa8\ub450x50&amount=1&price=7900000";
                    } else if (buy_item_id == 17) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=4&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ud328\uc77c\ubd80x50&amount=1&price=7900000";
                    } else if (buy_item_id == 18) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=6&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\uacf1\ubc30\uae30x50&amount=1&price=7900000";

                    } else if (buy_item_id == 19) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=8&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ub098\uac00\ub9acx50&amount=1&price=7900000";
                    } else if (buy_item_id == 20) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=10&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ub4e4\ucdb0\ubcf4\uae30x50&amount=1&price=7900000";
                    } else {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=12&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ubcf4\ud5d8x50&amount=1&price=7900000";
                    }

                    sutta.connect(ulrs);

                    System.out.println("item buy-point 7900000!! -" + 0);
                } else if (popup_idx == 4 || popup_idx == 5 || popup_idx == 6 || popup_idx == 7 || popup_idx == 11 || popup_idx == 12) {
                    gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

                    int amount = 0;
                    if (popup_idx == 4 || popup_idx == 6) {
                        amount = 5;
                    } else if (popup_idx == 11 || popup_idx == 12) {
                        amount = 0;
                    } else {
                        amount = 50;
                    }

                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawText(30, "\uc544\uc774\ud15c \uad6c\ub9e4", 240, 230 + shop_y, 1);

                    gameGraphics.setColor(255, 255, 255);
                    if (buy_item_id == 16) {
                        gameGraphics.drawText(26, "\ud328 \ubaa8\ub450 \uad50\ud658 x " + amount + " \ub97c", 240, 290 + shop_y, 1);

                    } else if (buy_item_id == 17) {

                        gameGraphics.drawText(26, "\ud328 \ud55c\uc7a5 \uad50\ud658 x " + amount + " \ub97c", 240, 290 + shop_y, 1);
                    } else if (buy_item_id == 18) {

                        gameGraphics.drawText(26, "\uacf1\ube7c\uae30 x " + amount + " \ub97c", 240, 290 + shop_y, 1);
                    } else if (buy_item_id == 19) {
                        gameGraphics.drawText(26, "\ub098\uac00\ub9ac x " + amount + " \ub97c", 240, 290 + shop_y, 1);
                    } else if (buy_item_id == 20) {
                        gameGraphics.drawText(26, "\ub4e4\ucdb0\ubcf4\uae30 x " + amount + " \ub97c", 240, 290 + shop_y, 1);
                    } else if (buy_item_id == 21) {
                        gameGraphics.drawText(26, "\ubcf4\ud5d8 x " + amount + " \ub97c", 240, 290 + shop_y, 1);
                    } else if (buy_item_id == 23) {
                        gameGraphics.drawText(26, "\uc804\uccb4 \uc544\uc774\ud15c +500\uac1c \ub97c", 240, 290 + shop_y, 1);
                    } else if (buy_item_id == 24) {
                        gameGraphics.drawText(26, "\uc804\uccb4 \uc544\uc774\ud15c +1000\uac1c\ub97c", 240, 290 + shop_y, 1);
                    }

                    gameGraphics.drawText(26, "\uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", 240, 320 + shop_y, 1);

                    gameGraphics.drawImage(shop_ui[26], 98, 370 + shop_y);

                    gameGraphics.setColor(255, 255, 0);

                    if (popup_idx == 6) {
                        gameGraphics.drawText(26, "\uac8c\uc784\uba38\ub2c8 : 990,000\uc6d0", 240, 380 + shop_y, 1);
                    }

                    if (popup_idx == 7) {
                        gameGraphics.drawText(26, "\uac8c\uc784\uba38\ub2c8 : 7,900,000\uc6d0", 240, 380 + shop_y, 1);
                    }

                    if (popup_idx == 4) {
                        if (buy_item_id == 21) {
                            gameGraphics.drawText(26, "\uc815\ubcf4\uc774\uc6a9\ub8cc : 1,650\uc6d0", 240, 380 + shop_y, 1);
                        } else {
                            gameGraphics.drawText(26, "\uc815\ubcf4\uc774\uc6a9\ub8cc : 990\uc6d0", 240, 380 + shop_y, 1);
                        }
                    }

                    if (popup_idx == 5) {
                        if (buy_item_id == 21) {
                            gameGraphics.drawText(26, "\uc815\ubcf4\uc774\uc6a9\ub8cc : 8,250\uc6d0", 240, 380 + shop_y, 1);
                        } else {
                            gameGraphics.drawText(26, "\uc815\ubcf4\uc774\uc6a9\ub8cc : 4,950\uc6d0", 240, 380 + shop_y, 1);
                        }
                    }

                    if (popup_idx == 11) {

                        gameGraphics.drawText(26, "\uc815\ubcf4\uc774\uc6a9\ub8cc : 29,700\uc6d0", 240, 380 + shop_y, 1);

                    }

                    if (popup_idx == 12) {

                        gameGraphics.drawText(26, "\uc815\ubcf4\uc774\uc6a9\ub8cc : 39,600\uc6d0", 240, 380 + shop_y, 1);

                    }

                    gameGraphics.drawImage(shop_ui[27], 103, 440 + shop_y);
                    gameGraphics.drawImage(shop_ui[28], 263, 440 + shop_y);
                }

            }

        } else if (main_status == 1) { // dealer shop
            if (popup_idx >= 0) {
                for (int j = 0; j < 3; j++) {
                    for (int i = 0; i < 3; i++) {

                        if (tmp_start_page * 9 + j + i * 3 < user_dealer_count) {
                            if (popup_idx == 0) {
                                if (indexTouch - 1 == (j + i * 3)) {

                                    gameGraphics.drawImage(shop_ui[12], 58 + 134 * j, 236 + 112 * i + shop_y);
                                } else {

                                    gameGraphics.drawImage(shop_ui[11], 58 + 134 * j, 236 + 112 * i + shop_y);
                                }

                            }
                            Bitmap temp_img = null;

                            if (user_dealer_list_id[j + i * 3 + tmp_start_page * 9] == 999) {
                                gameGraphics.drawImage(dealicon_img[0], 58 + 134 * j, 236 + 112 * i + shop_y);
                            } else {

                                if (user_dealer_list_state[j + i * 3 + tmp_start_page * 9] == 2) {

                                    temp_img = gameRes.loadImage("deal_sum_on.jpg", user_dealer_list_id[j + i * 3 + tmp_start_page * 9]);
                                } else if (user_dealer_list_state[j + i * 3 + tmp_start_page * 9] == 3) {
                                    gameGraphics.drawImage(dealicon_img[1], 58 + 134 * j, 236 + 112 * i + shop_y);

                                } else {

                                    temp_img = gameRes.loadImage("deal_sum_off.jpg", user_dealer_list_id[j + i * 3 + tmp_start_page * 9]);
                                    gameGraphics.setColor(0, 0, 0);
                                    gameGraphics.drawText(18, user_dealer_list_price[j + i * 3 + tmp_start_page * 9] + "\uc6d0", 58 + 134 * j + 50, 236 + 127 * i + shop_y + 90, 1);
                                }

                                if (temp_img != null) {
                                    gameGraphics.drawImage(temp_img, 58 + 134 * j, 236 + 112 * i + shop_y);
                                } else {
                                    gameGraphics.drawImage(dealicon_img[1], 58 + 134 * j, 236 + 112 * i + shop_y);
                                }

                            }

                        } else {

                            gameGraphics.drawImage(shop_ui[11], 58 + 134 * j, 236 + 112 * i + shop_y);

                        }
                    }
                }
                if (tmp_end_page >= 0) {

                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawText(20, (tmp_start_page + 1) + "/" + tmp_end_page, 240, 559, 1);
                    gameGraphics.drawImage(arrow[0], 160, 559);
                    gameGraphics.drawImage(arrow[1], 300, 559);

                }


                if (popup_idx == 1) {
                    gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawText(30, "\ub51c\ub7ec \uc544\uc774\ud15c \uad6c\ub9e4", 240, 230 + shop_y, 1);

                    gameGraphics.setColor(255, 255, 255);

                    gameGraphics.drawText(26, "\ub51c\ub7ec " + user_dealer_name[buy_item_id] + "\uc744", 240, 290 + shop_y, 1);
                    gameGraphics.drawText(26, "\uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", 240, 320 + shop_y, 1);

                    gameGraphics.drawImage(shop_ui[26], 98, 370 + shop_y);
                    gameGraphics.setColor(255, 255, 0);

                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawText(26, "\uc815\ubcf4\uc774\uc6a9\ub8cc : " + user_dealer_list_price[buy_item_id] + "\uc6d0", 240, 380 + shop_y, 1);

                    gameGraphics.drawImage(shop_ui[27], 103, 440 + shop_y);
                    gameGraphics.drawImage(shop_ui[28], 263, 440 + shop_y);

                } else if (popup_idx == 2) {
                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

                    gameGraphics.drawText(26, "\uad6c\ub9e4\uc911..", 240, 270, 1);
                    gameGraphics.setColor(255, 0, 0);
                    gameGraphics.drawText(24, "(\ub370\uc774\ud130\ub97c \ub2e4\uc6b4\ubc1b\ub294 \uc911\uc774\uc5ec", 240, 310, 1);
                    gameGraphics.drawText(24, "\uc2dc\uac04\uc774 \uc18c\uc694\ub429\ub2c8\ub2e4.\ub2e4\uc6b4\ub85c", 240, 340, 1);
                    gameGraphics.drawText(24, "\ub4dc \uc911 \uac15\uc81c \uc885\ub8cc\uc2dc \uc815\uc0c1\ub3d9\uc791", 240, 370, 1);
                    gameGraphics.drawText(24, "\ud558\uc9c0 \uc54a\uc744\uc218 \uc788\uc2b5\ub2c8\ub2e4.)", 240, 400, 1);
                    popup_idx = 3;

                } else if (popup_idx == 3) {

                    fileDownLoad(user_dealer_d_url[buy_item_id], "deal_detail.zip", user_dealer_list_id[buy_item_id]);
                    try {
                        Unzip("deal_detail.zip", user_dealer_list_id[buy_item_id]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    fileDownLoad(user_dealer_g_url[buy_item_id], "gal_detail.zip", user_dealer_list_id[buy_item_id]);
                    try {
                        Unzip("gal_detail.zip", user_dealer_list_id[buy_item_id]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String ulrs = "";
                    ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=2&itemidx2=" + user_dealer_list_id[buy_item_id] + "&udid=" + sutta.udid
                            + "&gamename=\uc12f\ub2e4&nickname=" + sutta.UserNickName + "&itemname=" + user_dealer_name[buy_item_id] + "&amount=1" + "&price="
                            + user_dealer_list_price[buy_item_id];
                    int aa = sutta.connect(ulrs);
                    if (aa == 1) {
                        user_dealer_list_state[buy_item_id] = 2;

                        for (int i = 0; i <= user_gallery_count; i++) {
                            if (user_gallery_list_id[i] == user_dealer_list_id[buy_item_id]) {
                                if (user_gallery_list_state[i] < 2) {
                                    user_gallery_list_id[i] = user_dealer_list_id[buy_item_id];
                                    user_gallery_name[i] = user_dealer_name[buy_item_id];

                                    user_gallery_list_state[i] = 2;

                                    break;
                                }

                            } else {
                                if (i == user_gallery_count) {
                                    user_gallery_list_id[user_gallery_count] = user_dealer_list_id[buy_item_id];
                                    user_gallery_name[user_gallery_count] = user_dealer_name[buy_item_id];

                                    user_gallery_list_state[user_gallery_count] = 2;
                                    user_gallery_count++;
                                    break;
                                }

                            }
                        }

                        savedata(mContext);
                        popup_idx = 4;
                    } else {
                        popup_idx = 7;
                    }

                } else if (popup_idx == 4) {

                    gameGraphics.drawImage(popup_img[14], 90, 314 + shop_y);

                    if (touchScreen_press && indexTouch == 0) {
                        gameGraphics.drawImage(popup_img[24], 180, 440 + shop_y);
                    } else {
                        gameGraphics.drawImage(popup_img[23], 180, 440 + shop_y);
                    }
                    gameGraphics.setColor(0, 0, 0);
                    gameGraphics.drawText(26, "\ub51c\ub7ec " + user_dealer_name[buy_item_id] + "\uc744", 240, 354 + shop_y, 1);
                    gameGraphics.drawText(26, "\uad6c\ub9e4 \ud558\uc600\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);

                } else if (popup_idx == 7) {

                    gameGraphics.drawImage(popup_img[14], 90, 314 + shop_y);

                    if (touchScreen_press && indexTouch == 0) {
                        gameGraphics.drawImage(popup_img[24], 180, 440 + shop_y);
                    } else {
                        gameGraphics.drawImage(popup_img[23], 180, 440 + shop_y);
                    }
                    gameGraphics.setColor(0, 0, 0);
                    gameGraphics.drawText(26, "\ub124\ud2b8\uc6cc\ud06c \uc624\ub958\uac00 \ubc1c", 240, 354 + shop_y, 1);
                    gameGraphics.drawText(26, "\uc0dd \ud558\uc600\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);

                }
            }

        } else if (main_status == 2) { // owned items
            for (int j = 0; j < 3; j++) {
                for (int i = 0; i < 2; i++) {
                    if (indexTouch - 1 == (i * 3 + j)) {
                        gameGraphics.drawImage(itemicon_ui[i * 3 + j], 58 + 134 * j, 236 + 141 * i + shop_y);
                    } else {
                        gameGraphics.drawImage(itemicon_ui[i * 3 + j], 58 + 134 * j, 236 + 141 * i + shop_y);
                    }
                    gameGraphics.setColor(0, 0, 0);
                    if ((i * 3 + j) == 0) {
                        gameGraphics.drawText(18, "\ud328 \ubaa8\ub450 \uad50\ud658", 58 + 134 * j + 12 + 50, 236 + 141 * i + 96 + shop_y, 1);
                    }
                    if ((i * 3 + j) == 1) {
                        gameGraphics.drawText(18, "\ud328 \ud55c\uc7a5 \uad50\ud658", 58 + 134 * j + 12 + 50, 236 + 141 * i + 96 + shop_y, 1);
                    }
                    if ((i * 3 + j) == 2) {
                        gameGraphics.drawText(18, "\uacf1\ubc30\uae30", 58 + 134 * j + 12 + 50, 236 + 141 * i + 96 + shop_y, 1);
                    }
                    if ((i * 3 + j) == 3) {
                        gameGraphics.drawText(18, "\ub098\uac00\ub9ac", 58 + 134 * j + 12 + 50, 236 + 141 * i + 96 + shop_y, 1);
                    }
                    if ((i * 3 + j) == 4) {
                        gameGraphics.drawText(18, "\ub4e4\ucdb0\ubcf4\uae30", 58 + 134 * j + 12 + 50, 236 + 141 * i + 96 + shop_y, 1);
                    }
                    if ((i * 3 + j) == 5) {
                        gameGraphics.drawText(18, "\ubcf4\ud5d8", 58 + 134 * j + 12 + 50, 236 + 141 * i + 96 + shop_y, 1);
                    }

                    gameGraphics.drawImage(itemicon_ui[12], 58 + 134 * j + 65, 236 + 141 * i + 23 + 36 + shop_y);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText(18, user_item[i * 3 + j] + "", 58 + 134 * j + 30 + 55, 236 + 141 * i + 30 + 35 + shop_y, 1);
                }
            }
            if (popup_idx == 1) {
                gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

                gameGraphics.setColor(255, 255, 0);
                gameGraphics.drawText(30, "\uc544\uc774\ud15c \uc0ac\uc6a9", 240, 230 + shop_y, 1);

                gameGraphics.drawImage(itemicon_ui[buy_item_id - 16], 190, 275 + shop_y);

                gameGraphics.setColor(255, 255, 255);
                if (buy_item_id == 16) {
                    gameGraphics.drawText(26, "\uc544\uc774\ud15c \ud328 \ubaa8\ub450 \uad50\ud658\uc744", 240, 370 + shop_y, 1);
                } else if (buy_item_id == 17) {
                    gameGraphics.drawText(26, "\uc544\uc774\ud15c \ud328 \ud55c\uc7a5 \uad50\ud658 \uc744", 240, 370 + shop_y, 1);
                } else if (buy_item_id == 18) {
                    gameGraphics.drawText(26, "\uc544\uc774\ud15c \uacf1\ube7c\uae30 \ub97c", 240, 370 + shop_y, 1);
                } else if (buy_item_id == 19) {
                    gameGraphics.drawText(26, "\uc544\uc774\ud15c \ub098\uac00\ub9ac\ub97c", 240, 370 + shop_y, 1);
                } else if (buy_item_id == 20) {
                    gameGraphics.drawText(26, "\uc544\uc774\ud15c \ub4e4\ucdb0\ubcf4\uae30 \ub97c", 240, 370 + shop_y, 1);
                }

                gameGraphics.drawText(26, "\uc0ac\uc6a9\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", 240, 400 + shop_y, 1);

                gameGraphics.drawImage(shop_ui[27], 103, 440 + shop_y);
                gameGraphics.drawImage(shop_ui[28], 263, 440 + shop_y);
            }
        }

        // Premium version purchase popups
        if (popup_idx == 13) {
            gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);
            if (popup_idx != 4 && popup_idx != 6 && popup_idx != 11 && popup_idx != 12) {

            }

            gameGraphics.setColor(255, 255, 0);
            gameGraphics.drawText(30, "\ud504\ub9ac\ubbf8\uc5c4  \ubc84\uc804 \uad6c\ub9e4", 240, 230 + shop_y, 1);

            gameGraphics.setColor(255, 255, 255);

            gameGraphics.drawText(26, "\ud504\ub9ac\ubbf8\uc5c4  \ubc84\uc804\uc744 ", 240, 290 + shop_y, 1);
            gameGraphics.drawText(26, "\uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", 240, 320 + shop_y, 1);

            gameGraphics.drawImage(shop_ui[26], 98, 370 + shop_y);

            {
                gameGraphics.setColor(255, 255, 0);
                gameGraphics.drawText(26, "\uc815\ubcf4\uc774\uc6a9\ub8cc : 2,750\uc6d0", 240, 380 + shop_y, 1);
            }

            gameGraphics.drawImage(shop_ui[27], 103, 440 + shop_y);
            gameGraphics.drawImage(shop_ui[28], 263, 440 + shop_y);

        } else if (popup_idx == 15) {
            gameGraphics.setColor(255, 255, 0);
            gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

            gameGraphics.drawText(26, "\uad6c\ub9e4\uc911..", 240, 320 + shop_y, 1);
            popup_idx = 17;
        } else if (popup_idx == 17) {
            fullmode = true;
            savedata(mContext);

            popup_idx = 14;
            String ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=15&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                    + sutta.UserNickName + "&itemname=\ud504\ub9ac\ubbf8\uc5c4\ubc84\uc804&amount=1&price=2750";

            sutta.connect(ulrs);

        } else if (popup_idx == 14) {

            gameGraphics.drawImage(popup_img[14], 90, 314 + shop_y);

            if (touchScreen_press && indexTouch == 0) {
                gameGraphics.drawImage(popup_img[24], 180, 440 + shop_y);
            } else {
                gameGraphics.drawImage(popup_img[23], 180, 440 + shop_y);
            }
            gameGraphics.setColor(0, 0, 0);
            gameGraphics.drawText(26, "\ud504\ub9ac\ubbf8\uc5c4 \ubc84\uc804\uc744", 240, 354 + shop_y, 1);
            gameGraphics.drawText(26, "\uad6c\ub9e4\ud558\uc600\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
        } else if (popup_idx == 16) {

            gameGraphics.drawImage(popup_img[14], 90, 314 + shop_y);

            if (touchScreen_press && indexTouch == 0) {
                gameGraphics.drawImage(popup_img[24], 180, 440 + shop_y);
            } else {
                gameGraphics.drawImage(popup_img[23], 180, 440 + shop_y);
            }
            gameGraphics.setColor(0, 0, 0);
            gameGraphics.drawText(20, "\ub124\ud2b8\uc6cc\ud06c \ubb38\uc81c\ub85c", 240, 354 + shop_y, 1);
            gameGraphics.drawText(20, "\uad6c\ub9e4\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);

        } else if (popup_idx == 18) {

            gameGraphics.drawImage(popup_img[14], 90, 314 + shop_y);

            if (touchScreen_press && indexTouch == 0) {
                gameGraphics.drawImage(popup_img[24], 180, 440 + shop_y);
            } else {
                gameGraphics.drawImage(popup_img[23], 180, 440 + shop_y);
            }
            gameGraphics.setColor(0, 0, 0);
            gameGraphics.drawText(20, "\ud310\ubaa8\ub4dc\uc5d0\uc11c \uc0ac\uc6a9\ud560 \uc218", 240, 354 + shop_y, 1);
            gameGraphics.drawText(20, "\uc5c6\ub294 \uc544\uc774\ud15c \uc785\ub2c8\ub2e4.", 240, 384 + shop_y, 1);

        }

        if (!fullmode) {
            if (indexTouch == 7) {
                gameGraphics.drawImage(shop_ui[9], 107, 604 + shop_y);
            } else {
                gameGraphics.drawImage(shop_ui[10], 107, 604 + shop_y);
            }
        }
    }
}
