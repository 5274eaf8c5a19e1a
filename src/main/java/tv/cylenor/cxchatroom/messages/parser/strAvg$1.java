package tv.cylenor.cxchatroom.messages.parser;

/**
 * Empty class with no members.
 */
class strAvg$1 {
}
