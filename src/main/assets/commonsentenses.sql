CREATE TABLE tbl_categories (id INTEGER PRIMARY KEY, name TEXT, type TEXT, parent_id INTEGER);
INSERT INTO tbl_categories VALUES (1, 'Everyday Life', 'word', 0), (11, 'Food', 'word', 1), (12, 'Travel', 'word', 1), (13, 'Work', 'word', 1);

CREATE TABLE tbl_words (id INTEGER PRIMARY KEY, word TEXT, phonetic TEXT, word_type TEXT, meaning TEXT, detail_meaning TEXT, example TEXT, category_id TEXT, word_forms TEXT, bookmark INTEGER DEFAULT 0);
INSERT INTO tbl_words VALUES
(1, 'bake', '/beɪk/', 'verb', 'to cook in an oven', 'to cook food such as bread or cake with dry heat in an oven', 'She bakes bread every Sunday.', ',11,', 'baker, bakery, baking', 0),
(2, 'recipe', '/ˈresəpi/', 'noun', 'instructions for cooking a dish', 'a list of the things you need and the steps you follow to cook a dish', 'This recipe needs two eggs.', ',11,', 'recipes', 0),
(3, 'journey', '/ˈdʒɜːni/', 'noun', 'a trip from one place to another', 'the act of travelling from one place to another, often over a long distance', 'The journey took six hours.', ',12,', 'journeys, journeyed', 0),
(4, 'passport', '/ˈpɑːspɔːt/', 'noun', 'an official travel document', 'a document that shows who you are and lets you travel to other countries', 'Keep your passport in a safe place.', ',12,', 'passports', 0),
(5, 'schedule', '/ˈʃedjuːl/', 'noun', 'a plan of times for events', 'a list of the times when things are planned to happen', 'My schedule is full this week.', ',12,13,', 'scheduled, scheduling', 0),
(6, 'colleague', '/ˈkɒliːɡ/', 'noun', 'a person you work with', 'a person who works in the same place or job as you', 'I had lunch with a colleague.', ',13,', 'colleagues', 0);

CREATE TABLE tbl_phrase_categories (id INTEGER PRIMARY KEY, name TEXT, parent_id INTEGER);
INSERT INTO tbl_phrase_categories VALUES (1, 'Greetings', 0), (2, 'Shopping', 0), (3, 'Travel', 0);

CREATE TABLE tbl_phrases (id INTEGER PRIMARY KEY, english TEXT, audio TEXT, meaning TEXT, category TEXT, bookmark INTEGER DEFAULT 0);
INSERT INTO tbl_phrases VALUES
(1, 'Nice to meet you.', 'nice_to_meet_you.mp3', 'what you say when you meet someone for the first time', ',1,', 0),
(2, 'How have you been?', 'how_have_you_been.mp3', 'a friendly way to ask how someone is', ',1,', 0),
(3, 'How much does this cost?', 'how_much_does_this_cost.mp3', 'asking the price of something', ',2,', 0),
(4, 'Can I pay by card?', 'can_i_pay_by_card.mp3', 'asking if you can pay with a bank card', ',2,', 0),
(5, 'Where is the train station?', 'where_is_the_train_station.mp3', 'asking the way to the station', ',3,', 0),
(6, 'Can you help me, please?', 'can_you_help_me_please.mp3', 'asking for help politely', ',2,3,', 0);

CREATE TABLE tbl_idiom_categories (id INTEGER PRIMARY KEY, name TEXT, parent_id INTEGER);
INSERT INTO tbl_idiom_categories VALUES (1, 'Animals', 0), (2, 'Money', 0), (3, 'Weather', 0);

CREATE TABLE tbl_idiom (id INTEGER PRIMARY KEY, word TEXT, meaning TEXT, example TEXT, category_id TEXT, word_forms TEXT, bookmark INTEGER DEFAULT 0);
INSERT INTO tbl_idiom VALUES
(1, 'let the cat out of the bag', 'to tell a secret by mistake', 'He let the cat out of the bag about the party.', ',1,', '', 0),
(2, 'hold your horses', 'wait and be patient', 'Hold your horses, the bus is not here yet.', ',1,', '', 0),
(3, 'cost an arm and a leg', 'to be very expensive', 'That car cost an arm and a leg.', ',2,', '', 0),
(4, 'save for a rainy day', 'to keep money for a time when you need it', 'She saves some money for a rainy day.', ',2,3,', '', 0),
(5, 'under the weather', 'feeling a little ill', 'I am feeling under the weather today.', ',3,', '', 0);

CREATE TABLE tbl_phrasalverb_categories (id INTEGER PRIMARY KEY, name TEXT, parent_id INTEGER);
INSERT INTO tbl_phrasalverb_categories VALUES (1, 'Phrasal Verbs', 0), (11, 'Daily Routine', 1), (12, 'At Work', 1);

CREATE TABLE tbl_phrasalverb (id INTEGER PRIMARY KEY, word TEXT, meaning TEXT, example TEXT, category_id TEXT, word_forms TEXT, bookmark INTEGER DEFAULT 0);
INSERT INTO tbl_phrasalverb VALUES
(1, 'get up', 'to leave your bed after sleeping', 'I get up at seven.', ',11,', 'gets up, got up', 0),
(2, 'look after', 'to take care of someone or something', 'She looks after her little brother.', ',11,', 'looks after, looked after', 0),
(3, 'carry out', 'to do a task or a plan', 'The team carried out the tests.', ',12,', 'carries out, carried out', 0),
(4, 'set up', 'to start or arrange something', 'We set up a meeting for Monday.', ',11,12,', 'sets up, set up', 0);

CREATE TABLE tbl_irregular_verb (keyword TEXT PRIMARY KEY, past TEXT, past_participle TEXT);
INSERT INTO tbl_irregular_verb VALUES
('write', 'wrote', 'written'),
('be', 'was, were', 'been'),
('go', 'went', 'gone'),
('take', 'took', 'taken'),
('begin', 'began', 'begun'),
('eat', 'ate', 'eaten');
