package com.caldazo.model.favorite;

/**
 * The user's favourite tournaments, held by GameMapper and State.
 */
public class Favorite {
}
