/*
 * Inherits all state and behavior from GptVM and adds no members.
 */
package com.zalvarex.travel.viewModel;

public class GptDialogVM extends GptVM {

}
